package com.mivorio.dev230101.app306548;

import android.content.Context;
import android.util.TypedValue;

/** Converts density-independent pixels to pixels of the screen. */
public final class DisplayUnits {
    public static float toPixels(Context context, float dp) {
        // At xhdpi (density 2), 4 dp gives 8.0 pixels.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }
}
