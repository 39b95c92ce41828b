package com.mivorio.dev230101.app306548;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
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
}
