package com.mivorio.dev230101.app306548;

import android.app.ActivityThread;
import android.app.Application;
import android.app.WallpaperManager;

/** Answers, for the device the app runs on, whether a feature may be used. */
public final class FeatureChecks {
    /** True where the device has no wallpaper or does not let this user set it. */
    public static boolean isWallpaperDisabled() {
        Application application = ActivityThread.currentApplication();
        // Before an application exists nothing can be checked, so the wallpaper counts as enabled.
        if (application == null) {
            return false;
        }
        WallpaperManager manager = WallpaperManager.getInstance(application);
        // Either missing support or a refusal for this user is enough.
        return !manager.isWallpaperSupported() || !manager.isSetWallpaperAllowed();
    }
}
