/*
 * Gives one shared instance over the private preferences file named settings, created on first use
 * under the class lock.
 */
package com.mivorio.dev230101.app306548;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's settings, kept in its shared preferences. */
public final class SettingsStore {
    private static SettingsStore instance;
    final SharedPreferences preferences;

    private SettingsStore(Context context) {
        preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public static synchronized SettingsStore getInstance(Context context) {
        if (instance == null) {
            // The application context outlives every screen, so the instance keeps no activity
            // alive.
            instance = new SettingsStore(context.getApplicationContext());
        }
        return instance;
    }
}
