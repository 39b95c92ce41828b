package com.mivorio.dev230101.app306548;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

/** Puts a decoded asset on its view, unless the view has been given another asset meanwhile. */
public final class AssetImageCallback {
    private final ImageView imageView;
    private final String assetName;

    public AssetImageCallback(ImageView imageView, String assetName) {
        this.imageView = imageView;
        this.assetName = assetName;
    }

    public void onImageLoaded(String loadedAsset, BitmapDrawable drawable) {
        // The result must be this asset, and the view must not have been rebound to another asset
        // since.
        if (assetName.equals(loadedAsset) && assetName.equals(imageView.getTag())) {
            imageView.setImageDrawable(drawable);
            // Clearing the tag makes a repeated delivery of the same asset do nothing.
            imageView.setTag(null);
        }
    }
}
