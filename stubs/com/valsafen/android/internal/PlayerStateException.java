// Plain stand-in for the video player SDK's internals (no registry serves it, and it is a renderer): the page,
// the web player and casting from inside it are not rebuilt.
package com.valsafen.android.internal;

public class PlayerStateException extends RuntimeException {
}
