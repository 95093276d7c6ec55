// Plain stand-in for Google Cast (play-services-cast-framework needs Google Play services, which the host lacks).
package com.google.android.gms.cast.framework;

public abstract class Session {
}
