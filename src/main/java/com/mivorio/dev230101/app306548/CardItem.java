package com.mivorio.dev230101.app306548;

import android.content.res.ColorStateList;
import android.databinding.BaseObservable;
import android.net.Uri;
import android.support.v7.graphics.Palette;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.lang.ref.WeakReference;

/**
 * What a card shows: title, subtitle, description, an image and its colours. Setting a text tells
 * the card's binding, which redraws it.
 */
public class CardItem extends BaseObservable {
    /** Property ids that the binding watches, for texts and their visibility (see CardItemBinding). */
    public static final int TITLE = 22;
    public static final int TITLE_VISIBILITY = 10;
    public static final int SUBTITLE = 13;
    public static final int SUBTITLE_VISIBILITY = 34;
    public static final int DESCRIPTION = 27;
    public static final int COLOR_SCHEME = 17;
    /**
     * One id per swatch slot, indexed like swatches. setSwatch notifies SWATCHES[index].
     */
    public static final int[] SWATCHES = { 51, 54 };

    public interface OnItemClickListener {
        void onItemClick(View view, ItemEntry entry);
    }

    /** An image for a card. */
    public static final class Image {
        public static final class Options {
            public final Uri uri;
            /** Index into ImageView.ScaleType. */
            public int mode;
            /**
             * Colour behind the image. loadImage applies it as is, so 0 gives a transparent
             * background.
             */
            public int backgroundColor;
            /**
             * Tint for the image. Null removes any tint.
             */
            public ColorStateList colors;

            public Options(Uri uri) {
                this.uri = uri;
            }

            public Options setColors(ColorStateList colors) {
                this.colors = colors;
                return this;
            }
        }
    }

    private CharSequence title;
    private CharSequence subtitle;
    private CharSequence description;
    /** Swatch 0 colours the title, swatch 1 the image placeholder. */
    private final ColorSwatch[] swatches = new ColorSwatch[2];
    private final Image.Options imageOptions;
    public int backgroundColor;
    /**
     * Weak, so the card doesn't keep the referent alive. get() may return null.
     */
    public WeakReference<Object> reference;
    /** Style whose colours the card takes when no swatch gives one. */
    public int defaultStyle;
    public OnItemClickListener onItemClickListener;
    private Palette colorScheme;

    public CardItem(Image.Options imageOptions) {
        this.imageOptions = imageOptions;
    }

    public CharSequence getTitle() {
        return title;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
        // Visibility follows the text, so the binding is told about both.
        notifyPropertyChanged(TITLE);
        notifyPropertyChanged(TITLE_VISIBILITY);
    }

    public CharSequence getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(CharSequence subtitle) {
        this.subtitle = subtitle;
        notifyPropertyChanged(SUBTITLE);
        notifyPropertyChanged(SUBTITLE_VISIBILITY);
    }

    public CharSequence getDescription() {
        return description;
    }

    public void setDescription(CharSequence description) {
        this.description = description;
        // The description has no visibility id of its own.
        notifyPropertyChanged(DESCRIPTION);
    }

    public ColorSwatch getSwatch(int index) {
        // Only 0 and 1 are valid indices. Any other index throws.
        return swatches[index];
    }

    public void setSwatch(int index, ColorSwatch swatch) {
        swatches[index] = swatch;
        // Index 0 notifies 51 and index 1 notifies 54.
        notifyPropertyChanged(SWATCHES[index]);
    }

    public Image.Options getImageOptions() {
        return imageOptions;
    }

    public Palette getColorScheme() {
        return colorScheme;
    }

    public void setColorScheme(Palette colorScheme) {
        this.colorScheme = colorScheme;
        notifyPropertyChanged(COLOR_SCHEME);
    }

    /** The card's colour from the palette's dominant colour; null without a palette. */
    public ColorSwatch getPaletteSwatch(Palette palette) {
        // Returns a new swatch on each call. Its text colour stays unset until ensureTextColor
        // runs.
        return palette == null ? null : new ColorSwatch(palette.dominantColor);
    }

    /** Loads the image into the view with Glide, scaled and tinted as the options say. */
    public static void loadImage(ImageView view, Image.Options options) {
        // Null options clear the image and leave scale, background and tint as they were.
        if (options == null) {
            view.setImageDrawable(null);
            return;
        }
        // mode must be a valid ScaleType index, or this throws.
        view.setScaleType(ImageView.ScaleType.values()[options.mode]);
        view.setBackgroundColor(options.backgroundColor);
        view.setImageTintList(options.colors);
        // Without a uri Glide is not called, and any earlier image stays.
        if (options.uri != null) {
            // The application context means the load is not tied to the screen's lifecycle.
            Glide.with(view.getContext().getApplicationContext()).load(options.uri).into(view);
        }
    }
}
