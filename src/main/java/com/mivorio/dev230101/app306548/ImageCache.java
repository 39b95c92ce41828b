/*
 * Turns asset images into drawables on one background thread and keeps the most recent 32 in
 * memory. getDrawable answers from the cache at once. On a miss it queues a decode and returns
 * null, and later, on the main thread, it stores the drawable and hands it to the caller's
 * AssetImageCallback, which checks that the view still wants that asset.
 */
package com.mivorio.dev230101.app306548;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Decodes asset images off the main thread and keeps the most recent ones. A caller gets the
 * cached drawable at once, or null while it is decoded; its callback then receives it.
 */
public final class ImageCache {
    private static ImageCache instance;

    private final AssetManager assets;
    private final Resources resources;
    /**
     * LruCache counts each entry as size one by default, so 32 is the number of drawables kept.
     */
    private final LruCache<String, BitmapDrawable> cache = new LruCache<>(32);
    /**
     * With one thread, decodes run one at a time in request order. Two misses for the same asset
     * before it is cached decode it twice.
     */
    private final ExecutorService decoder = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ImageCache(Context context) {
        assets = context.getAssets();
        resources = context.getResources();
    }

    public static synchronized ImageCache getInstance(Context context) {
        if (instance == null) {
            instance = new ImageCache(context.getApplicationContext());
        }
        return instance;
    }

    public BitmapDrawable getDrawable(final String assetName, final AssetImageCallback callback) {
        BitmapDrawable cached = cache.get(assetName);
        if (cached != null) {
            return cached;
        }
        decoder.execute(new Runnable() {
            @Override
            public void run() {
                // If the asset cannot be opened or read, the exception is printed and the callback
                // is never called.
                try (InputStream in = assets.open(assetName)) {
                    final BitmapDrawable drawable =
                            new BitmapDrawable(resources, BitmapFactory.decodeStream(in));
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            cache.put(assetName, drawable);
                            callback.onImageLoaded(assetName, drawable);
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
        return null;
    }
}
