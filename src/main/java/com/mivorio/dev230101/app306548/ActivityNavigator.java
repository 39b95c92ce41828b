package com.mivorio.dev230101.app306548;

import android.app.Activity;
import android.content.Intent;

/** Starts screens through the interstitial gate, which decides when the start happens. */
public final class ActivityNavigator {
    public static void start(final Activity activity, final Intent intent) {
        // Whether the screen starts at once, after the ad shows, or after it fails depends on the
        // interstitial's state.
        AdManager.interstitial.show(new Runnable() {
            @Override
            public void run() {
                activity.startActivity(intent);
            }
        });
    }
}
