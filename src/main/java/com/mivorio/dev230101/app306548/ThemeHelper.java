/*
 * Returns the theme the manifest gives a screen. For any other context, or when the screen's info
 * is not found, it falls back to the application theme.
 */
package com.mivorio.dev230101.app306548;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

/** Finds the theme that the manifest gives a screen. */
public final class ThemeHelper {
    public static int getThemeId(Context context) {
        if (context instanceof Activity) {
            try {
                return context.getPackageManager()
                        .getActivityInfo(((Activity) context).getComponentName(), 0).getThemeResource();
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        // This is zero when the manifest sets no application theme.
        return context.getApplicationInfo().theme;
    }
}
