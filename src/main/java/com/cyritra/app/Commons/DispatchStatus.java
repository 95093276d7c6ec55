/*
 * Package-private two-state marker with the values Started and Ended.
 */
package com.cyritra.app.Commons;

enum DispatchStatus {
    Started,
    Ended,
}
