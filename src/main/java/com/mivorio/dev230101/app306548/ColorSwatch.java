package com.mivorio.dev230101.app306548;

import android.graphics.Color;

/** A colour and the colour of text drawn on it. */
public final class ColorSwatch {
    public final int color;
    public int textColor;

    public ColorSwatch(int color) {
        this.color = color;
    }

    /** Picks white text on a dark colour and black on a light one, unless a text colour is set. */
    public void ensureTextColor() {
        // Only an unset (zero) text colour is filled in. A colour set beforehand stays.
        if (textColor == 0) {
            textColor = Colors.isDark(color) ? Color.WHITE : Color.BLACK;
        }
    }
}
