package com.mivorio.dev230101.app306548;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.util.function.BooleanSupplier;

/** Helpers for tests that drive the app's screens. */
final class Screens {
    /** Idles the main looper until the condition holds, as background work posts back to it. */
    static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // Gives up after 500 rounds of about 10 ms, roughly five seconds, without failing; the
        // caller's own asserts then report the timeout.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** The colour of an asset's first pixel. */
    static int assetColor(String assetPath) throws IOException {
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(assetPath)) {
            // decodeStream returns null for data it cannot decode, so a non-image asset fails here
            // with a NullPointerException.
            return BitmapFactory.decodeStream(in).getPixel(0, 0);
        }
    }

    /** The colour an image view shows, or 0 while it shows no bitmap. */
    static int shownColor(ImageView view) {
        Drawable drawable = view.getDrawable();
        if (!(drawable instanceof BitmapDrawable)) {
            // An image whose first pixel is 0, transparent black, also reads as showing nothing.
            return 0;
        }
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        return bitmap.getPixel(0, 0);
    }

    /** The thumbnails that the grid has laid out and that show an image. */
    static int thumbnailsShowing(Gallery29648 activity) {
        RecyclerView grid = activity.recyclerView;
        int showing = 0;
        // Counts laid-out children only, not every adapter entry.
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (shownColor((ImageView) grid.getChildAt(i).findViewById(R.id.thumbnail)) != 0) {
                showing++;
            }
        }
        return showing;
    }
}
