package com.cyritra.app.BaseActivity;

import android.content.Context;

/**
 * Declared in Java so that Kotlin callers can use both getActivityContext() and activityContext.
 */
public interface ActivityContextOwner {
    Context getActivityContext();
}
