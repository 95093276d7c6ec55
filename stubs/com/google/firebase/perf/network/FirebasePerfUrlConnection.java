// Plain stand-in for Firebase Performance (not served, and it needs a Firebase project): the connection is
// handed back unmeasured.
package com.google.firebase.perf.network;

import java.net.URLConnection;

public class FirebasePerfUrlConnection {
  public static URLConnection instrument(URLConnection connection) {
    return connection;
  }
}
