package com.mivorio.dev230101.app306548;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.content.Intent;
import android.os.Build;

/**
 * How the device sets a wallpaper: through an ATTACH_DATA chooser, and where no app takes that,
 * through the system's own wallpaper picker if one is there.
 */
public final class WallpaperSupport {
    /** Choosers for ATTACH_DATA exist from API 9 on. */
    public static boolean useChooser() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD;
    }

    public static boolean hasFallback() {
        Application application = ActivityThread.currentApplication();
        // False before an application exists, or when nothing handles ACTION_SET_WALLPAPER.
        return application != null
                && application.getPackageManager().resolveActivity(pickerIntent(), 0) != null;
    }

    public static void launchFallback(Activity activity) {
        // startActivity throws when nothing handles the intent, so check hasFallback first.
        activity.startActivity(pickerIntent());
    }

    private static Intent pickerIntent() {
        return new Intent(Intent.ACTION_SET_WALLPAPER);
    }
}
