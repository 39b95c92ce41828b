package com.mivorio.dev230101.app306548;

import android.content.res.ColorStateList;
import android.graphics.Color;

/** Colour arithmetic for cards and their content. */
public final class Colors {
    /** Dark when its luminance is under a half. */
    public static boolean isDark(int color) {
        return Color.luminance(color) < 0.5f;
    }

    /** The colour at the 87% opacity used for primary content. */
    public static int adjustColor(int color) {
        // 0xDE is 222 of 255, which is about 87%.
        return withAlpha(color, 0xDE);
    }

    /** The colour with its alpha replaced by the given one (0 to 255). */
    static int withAlpha(int color, int alpha) {
        // Example: 0xFF336699 with alpha 0x80 gives 0x80336699. An alpha above 255 loses its high
        // bits.
        return (color & 0x00FFFFFF) | (alpha << 24);
    }

    /** The normal colour, with pressedColor while pressed. */
    public static ColorStateList createStateList(int normalColor, int pressedColor) {
        // Pressed comes first because the first matching entry wins and the empty set matches
        // every state.
        return new ColorStateList(
                new int[][] { { android.R.attr.state_pressed }, {} },
                new int[] { pressedColor, normalColor });
    }
}
