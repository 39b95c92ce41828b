package com.mivorio.dev230101.app306548;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.view.View;
import android.widget.TextView;

import com.mivorio.dev230101.app306548.a.CardItemBinding;

/** Colours of cards and their text, taken from a colour, a selected card or a theme style. */
public final class ThemeColors {
    /** The colour at the theme's disabled alpha, for pressed and disabled states. */
    public static int deriveColor(Context context, int color) {
        TypedArray a = context.obtainStyledAttributes(new int[] { android.R.attr.disabledAlpha });
        // Falls back to 0.5 when the theme lacks disabledAlpha.
        float alpha = a.getFloat(0, 0.5f);
        a.recycle();
        // The unsigned shift keeps alpha in 0 to 255: opaque 0xFF at 0.5 gives 128 (0x80).
        return Colors.withAlpha(color, Math.round((color >>> 24) * alpha));
    }

    /** The same view's colours in the selected card: its text colours or its card colour. */
    public static ColorStateList resolveColors(View view, CardItemBinding selected) {
        // Text views take the title's colours, other views the card's background.
        return view instanceof TextView ? selected.titleView.getTextColors()
                : selected.cardView.getCardBackgroundColor();
    }

    /** The style's text colour for a text view, its background colour for a card. */
    public static ColorStateList resolveColors(View view, int style) {
        // Text views read textColor, other views colorBackground.
        int attr = view instanceof TextView ? android.R.attr.textColor : android.R.attr.colorBackground;
        TypedArray a = view.getContext().obtainStyledAttributes(style, new int[] { attr });
        ColorStateList colors = a.getColorStateList(0);
        a.recycle();
        return colors;
    }

    /** Text in textColor, and at disabledAlpha when disabled; null where there is no colour. */
    public static ColorStateList createTextColors(Context context, int textColor, float disabledAlpha) {
        // Zero counts as no colour.
        if (textColor == 0 || context == null) {
            return null;
        }
        // Example: a disabledAlpha of 0.38 gives round(96.9) = 97.
        int disabled = Colors.withAlpha(textColor, Math.round(255 * disabledAlpha));
        // Disabled comes first because the empty set matches every state and would otherwise win.
        return new ColorStateList(
                new int[][] { { -android.R.attr.state_enabled }, {} },
                new int[] { disabled, textColor });
    }
}
