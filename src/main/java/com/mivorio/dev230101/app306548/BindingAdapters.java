package com.mivorio.dev230101.app306548;

import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** Setters that the card binding applies to its views. */
public final class BindingAdapters {
    /** Text size in pixels. */
    public static void applySize(TextView view, float sizePx) {
        // The size is in pixels, so the font scale is not applied a second time.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizePx);
    }

    /** The name read out for the view. */
    public static void applyName(View view, String name) {
        view.setContentDescription(name);
    }

    /** Shown while the image view has no image of its own. */
    public static void setPlaceholder(ImageView view, Drawable placeholder) {
        // An image already set, such as one Glide loaded, is kept.
        if (view.getDrawable() == null) {
            view.setImageDrawable(placeholder);
        }
    }
}
