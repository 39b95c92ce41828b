/*
 * Drives the photo grid activity with native graphics on a phone-sized screen and checks
 * thumbnails by reading pixels. The launch test waits, by polling the looper through
 * Screens.idleUntil, until every file in the index array shows a bitmap. It then compares each
 * thumbnail's first pixel with the first pixel of its asset. The second test calls the image
 * callback directly, after the view has been retagged, and checks that the late result leaves the
 * view without a drawable.
 */
package com.mivorio.dev230101.app306548;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GridTest {
    @Test
    public void launchShowsEachThumbnailInItsAssetsColour() throws Exception {
        Gallery29648 activity = Robolectric.buildActivity(Gallery29648.class).setup().get();
        String[] files = activity.getResources().getStringArray(R.array.Gallery29648_photo_index_files);
        // Thumbnails arrive through work posted back to the main looper, so a single idle could
        // check too early.
        Screens.idleUntil(() -> Screens.thumbnailsShowing(activity) == files.length);

        assertEquals(activity.getString(R.string.Gallery29648_activity_title), activity.getTitle());
        RecyclerView grid = activity.recyclerView;
        assertEquals(files.length, grid.getChildCount());
        for (int i = 0; i < files.length; i++) {
            ImageView thumbnail = (ImageView) grid.findViewHolderForAdapterPosition(i).itemView
                    .findViewById(R.id.thumbnail);
            assertEquals(Screens.assetColor("Gallery29648/gallery_0/" + files[i]),
                    Screens.shownColor(thumbnail));
        }
    }

    @Test
    public void aThumbnailDecodedLateSkipsAViewThatNowShowsAnotherAsset() throws Exception {
        String nebula = "Gallery29648/gallery_0/nebula.png";
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        AssetImageCallback callback = new AssetImageCallback(view, nebula);
        ImageCache cache = ImageCache.getInstance(RuntimeEnvironment.getApplication());
        // Polls until the cache returns a drawable for nebula, so the callback below is handed a
        // real result.
        Screens.idleUntil(() -> cache.getDrawable(nebula, callback) != null);
        // After retagging, the view's tag no longer matches the path the callback was created for,
        // so the callback must not set the drawable.
        view.setTag("Gallery29648/gallery_0/comet.png");
        callback.onImageLoaded(nebula, cache.getDrawable(nebula, callback));
        assertNull(view.getDrawable());
        assertEquals("Gallery29648/gallery_0/comet.png", view.getTag());
    }
}
