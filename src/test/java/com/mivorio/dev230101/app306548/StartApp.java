/*
 * Finds the launcher activity by resolving a MAIN/LAUNCHER intent against this package, so the
 * class comes from the manifest and not from the test. The activity is built with the resolved
 * component set on that same intent. The test then waits until every adapter entry shows a
 * thumbnail and draws the decor view into an ARGB_8888 bitmap.
 */
package com.mivorio.dev230101.app306548;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/** Starts the manifest's launcher activity on a phone-sized screen, prints it and saves a screenshot. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0).get(0);
        // asSubclass throws ClassCastException if the launcher is not a Gallery29648, whose
        // adapter and recyclerView fields are read below.
        Class<? extends Gallery29648> type = Class.forName(launcher.activityInfo.name)
                .asSubclass(Gallery29648.class);
        Gallery29648 activity = Robolectric.buildActivity(type, main.setComponent(
                new ComponentName(launcher.activityInfo.packageName, launcher.activityInfo.name)))
                .setup().get();
        int entries = activity.adapter.getItemCount();
        // thumbnailsShowing counts only laid-out children. If some entries fall off screen, the
        // count never reaches entries, and idleUntil gives up after 500 rounds of about 10 ms
        // without failing.
        Screens.idleUntil(() -> Screens.thumbnailsShowing(activity) == entries);

        System.out.println("Screen: " + activity.getTitle());
        System.out.println("Thumbnails laid out: " + activity.recyclerView.getChildCount() + " of " + entries);
        System.out.println("Thumbnails showing an image: " + Screens.thumbnailsShowing(activity));

        View root = activity.getWindow().getDecorView();
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        // The relative path resolves against the working directory. FileOutputStream throws if the
        // target directory does not exist there.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screen.png");
    }
}
