/*
 * Builds the Google Cast configuration that the Cast framework asks for through OptionsProvider.
 * The notification options are built first because the media options embed them, and the media
 * options are in turn embedded in the returned CastOptions alongside the receiver id.
 */
package com.cyritra.app.Player;

import android.content.Context;
import android.util.Log;

import com.cyritra.app.R;
import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.framework.SessionProvider;
import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.cast.framework.media.NotificationOptions;

import java.util.List;

/**
 * Supplies the Cast options: the receiver application id from resources and
 * {@link ExpandedControlsActivity} as the notification target and expanded controller.
 */
public class CastOptionsProvider implements OptionsProvider {
    private static final String TAG = "CastOptionsProvider";
    @Override
    public CastOptions getCastOptions(Context context) {
        NotificationOptions notificationOptions = new NotificationOptions.Builder()
                .setTargetActivityClassName(ExpandedControlsActivity.class.getName())
                .build();

        CastMediaOptions mediaOptions = new CastMediaOptions.Builder()
                .setNotificationOptions(notificationOptions)
                .setExpandedControllerActivityClassName(ExpandedControlsActivity.class.getName())
                .build();

        // Logs the built media options and the activity class name so the setup can be checked in
        // logcat.
        Log.i(TAG, "options " + mediaOptions + " " + ExpandedControlsActivity.class.getName());
        return new CastOptions.Builder()
                .setReceiverApplicationId(context.getString(R.string.chromecast_app_id))
                .setCastMediaOptions(mediaOptions)
                .build();
    }

    @Override
    public List<SessionProvider> getAdditionalSessionProviders(Context context) {
        // No extra session providers are offered, and the framework receives null rather than an
        // empty list.
        return null;
    }

    /**
     * The urn:x-cast: prefix is the Cast convention for the namespace of a custom message channel.
     */
    public static final String CUSTOM_NAMESPACE = "urn:x-cast:custom_namespace";
}
