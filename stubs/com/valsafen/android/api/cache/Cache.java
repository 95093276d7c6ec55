// Plain stand-in for the video player SDK (no registry serves it, and it is a renderer): it plays nothing.
package com.valsafen.android.api.cache;

public interface Cache {
}
