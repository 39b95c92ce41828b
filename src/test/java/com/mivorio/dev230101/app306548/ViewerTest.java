/*
 * Checks the full-screen photo viewer: how a grid tap opens it, which page it starts on, how pages
 * load, its menu, the caption panel, its style and up navigation. Viewers are built either from
 * the intent that a real thumbnail tap produced or from a bare intent. Pages are reached through
 * the pager adapter's instantiateItem, whose fragment exposes the page view for inspection. A
 * page's image may be a TransitionDrawable crossfade, so photo looks inside it for the Glide
 * bitmap.
 */
package com.mivorio.dev230101.app306548;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ViewerTest {
    private static Intent tapThumbnail(int position) {
        // Each call builds a fresh grid, so the started-activity queue holds only the intent from
        // this tap.
        Gallery29648 grid = Robolectric.buildActivity(Gallery29648.class).setup().get();
        grid.recyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent started = shadowOf(grid).getNextStartedActivity();
        // A second read of the queue must give null, which shows that one tap started exactly one
        // activity.
        assertNull("started once", shadowOf(grid).getNextStartedActivity());
        return started;
    }

    private static View page(Gallery29648_Content viewer, int position) {
        // The cast expects the pager adapter to supply a PhotoViewerFragment for every position.
        return ((PhotoViewerFragment) viewer.pagerAdapter.instantiateItem(viewer.pager, position)).getView();
    }

    private static Bitmap photo(View page) {
        Drawable drawable = ((ImageView) page.findViewById(R.id.photo)).getDrawable();
        if (drawable instanceof TransitionDrawable) {
            // Layer 1 of a TransitionDrawable is the image faded in; layer 0 is what was shown
            // before.
            drawable = ((TransitionDrawable) drawable).getDrawable(1);
        }
        // Returns null until the Glide bitmap drawable is in place, which lets idleUntil poll on
        // it.
        return drawable instanceof GlideBitmapDrawable ? ((GlideBitmapDrawable) drawable).getBitmap() : null;
    }

    @Test
    public void tapOnThumbnailOpensViewerOnThatPhoto() {
        Intent intent = tapThumbnail(2);
        assertEquals(Gallery29648_Content.class.getName(), intent.getComponent().getClassName());
        Gallery29648_Content viewer = Robolectric.buildActivity(Gallery29648_Content.class, intent).setup().get();
        // The position tapped in the grid arrives as the viewer's current page.
        assertEquals(2, viewer.pager.getCurrentItem());
    }

    @Test
    public void viewerWithoutIndexOpensOnFirstPhoto() {
        Gallery29648_Content viewer = Robolectric.buildActivity(Gallery29648_Content.class).setup().get();
        // With no position extra, the pager falls back to page 0.
        assertEquals(0, viewer.pager.getCurrentItem());
    }

    @Test
    public void pagingShowsTheNextPhotoWithItsTitleDecodedAsArgb8888() throws Exception {
        Gallery29648_Content viewer = Robolectric.buildActivity(Gallery29648_Content.class, tapThumbnail(0)).setup().get();
        // Passing false moves straight to page 1 without a scroll animation that the test would
        // have to run.
        viewer.pager.setCurrentItem(1, false);
        String[] files = viewer.getResources().getStringArray(R.array.Gallery29648_photo_files);
        View page = page(viewer, 1);
        Screens.idleUntil(() -> photo(page) != null);

        assertEquals(1, viewer.pager.getCurrentItem());
        assertEquals(viewer.getResources().getStringArray(R.array.Gallery29648_photo_titles)[1],
                ((TextView) page.findViewById(R.id.photo_title)).getText().toString());
        assertEquals(Bitmap.Config.ARGB_8888, photo(page).getConfig());
        // Matching the first pixel against the asset at index 1 of the files array shows that the
        // page displays that file.
        assertEquals(Screens.assetColor("Gallery29648/gallery_0/" + files[1]), photo(page).getPixel(0, 0));
    }

    @Test
    public void optionsMenuOffersWallpaperButNotCaptionsOrShare() {
        Gallery29648_Content viewer = Robolectric.buildActivity(Gallery29648_Content.class).setup().get();
        Menu menu = shadowOf(viewer).getOptionsMenu();
        assertNotNull(menu.findItem(R.id.set_as_wallpaper));
        // The menu is read right after setup, so these two ids are absent from the menu as
        // created.
        assertNull(menu.findItem(R.id.captions));
        assertNull(menu.findItem(R.id.share));
    }

    @Test
    public void captionStateSurvivesRecreation() {
        ActivityController<Gallery29648_Content> controller =
                Robolectric.buildActivity(Gallery29648_Content.class).setup();
        View page = page(controller.get(), 0);
        assertEquals(View.GONE, page.findViewById(R.id.caption_panel).getVisibility());

        // recreate replaces the activity instance, so the page must be fetched again from
        // controller.get() and not from the old instance.
        controller.recreate();
        page = page(controller.get(), 0);
        assertEquals(View.GONE, page.findViewById(R.id.caption_panel).getVisibility());
    }

    @Test
    public void captionsToggleFadesTheCurrentCaptionInAndShowsItOnOtherPages() {
        Gallery29648_Content viewer = Robolectric.buildActivity(Gallery29648_Content.class).setup().get();
        // The captions id is handled even though the menu shows no such item, as the previous test
        // checks.
        assertTrue(viewer.onOptionsItemSelected(new RoboMenuItem(R.id.captions)));
        View caption = page(viewer, 0).findViewById(R.id.caption_panel);
        assertEquals(View.VISIBLE, caption.getVisibility());
        boolean faded = false;
        // Runs queued tasks one at a time so the check falls between tasks and can see the
        // AlphaAnimation while it is attached. The loop also ends when the queue runs dry, which
        // leaves faded false.
        while (!faded && !shadowOf(Looper.getMainLooper()).isIdle()) {
            shadowOf(Looper.getMainLooper()).runOneTask();
            faded = caption.getAnimation() instanceof AlphaAnimation;
        }
        assertTrue(faded);

        viewer.pager.setCurrentItem(1, false);
        // A page built after the toggle also shows its caption, so the toggled state is not
        // limited to the page that was current.
        assertEquals(View.VISIBLE, page(viewer, 1).findViewById(R.id.caption_panel).getVisibility());
    }

    @Test
    public void viewerPinsItsContentBelowTheActionBar() {
        Gallery29648_Content viewer = Robolectric.buildActivity(Gallery29648_Content.class).setup().get();
        assertEquals(R.style.DetailOverrides_PinnedNoImage, viewer.getDetailOverridesResId());
    }

    @Test
    public void upFromViewerReturnsToGrid() {
        Gallery29648 grid = Robolectric.buildActivity(Gallery29648.class).setup().get();
        // The grid is the top level and shows no up arrow.
        assertEquals(0, grid.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);

        Gallery29648_Content viewer = Robolectric.buildActivity(Gallery29648_Content.class).setup().get();
        assertTrue((viewer.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        // Clicking android.R.id.home goes through the same handling as the action bar's up arrow.
        assertTrue(shadowOf(viewer).clickMenuItem(android.R.id.home));
        assertEquals(Gallery29648.class.getName(),
                shadowOf(viewer).getNextStartedActivity().getComponent().getClassName());
        // Up starts the grid by intent and finishes the viewer. The grid instance built earlier is
        // left running.
        assertTrue(viewer.isFinishing());
        assertFalse(grid.isFinishing());
    }
}
