/*
 * Covers setting a photo as wallpaper from the grid's and the viewer's context menus and from the
 * viewer's options menu. A request first checks the storage write permission, either asking for it
 * with request code 2 or showing a rationale dialog before asking. Once it is granted, the tests
 * expect the asset to be copied under Pictures/Space Wallpapers with the first free name. Its
 * media row is found by path or inserted, and a chooser wraps an ATTACH_DATA intent on that row's
 * Uri. MediaStoreStandIn records the inserted paths so tests can predict row ids. When no activity
 * handles the chooser, the wallpaper is set directly and the change broadcast is toasted.
 */
package com.mivorio.dev230101.app306548;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import com.android.internal.view.menu.ContextMenuBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WallpaperTest {
    private static final String WRITE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Stand-in for the device's media store as the app's older target devices keep it: rows are
     * added with their file path (_data) and found by it. Robolectric's own refuses _data.
     */
    public static final class MediaStoreStandIn extends ContentProvider {
        /**
         * A row's id is its position in this list plus one. Nothing is ever removed, so an id
         * stays valid for the whole test.
         */
        final List<String> paths = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every query returns a cursor with only an _id column, empty when nothing matches, so
            // an unknown path yields zero rows rather than null.
            MatrixCursor cursor = new MatrixCursor(new String[] {"_id"});
            // Only this exact selection string, trailing space included, is understood; any other
            // selection matches nothing. With paths [a, b], a query for b returns _id 2.
            if ("_data=? ".equals(selection) && paths.contains(args[0])) {
                cursor.addRow(new Object[] {paths.indexOf(args[0]) + 1});
            }
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            paths.add(values.getAsString("_data"));
            // The returned Uri ends in the new row's 1-based id, the same id query reports for
            // that path. The first insert ends in /1.
            return Uri.withAppendedPath(uri, String.valueOf(paths.size()));
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Created under the authority media, the authority of the MediaStore content Uris. The app's
     * queries and inserts on MediaStore.Images.Media.EXTERNAL_CONTENT_URI therefore reach this
     * provider.
     */
    private final MediaStoreStandIn mediaStore =
            Robolectric.buildContentProvider(MediaStoreStandIn.class).create("media").get();

    private static Gallery29648 grid() {
        return Robolectric.buildActivity(Gallery29648.class).setup().get();
    }

    private static Gallery29648_Content viewer(int position) {
        // index_position is the extra that sets the viewer's starting page.
        Intent intent = new Intent().putExtra("index_position", position);
        return Robolectric.buildActivity(Gallery29648_Content.class, intent).setup().get();
    }

    /** Long-presses the view and picks the context menu's set-as-wallpaper entry. */
    private static void longPressSetWallpaper(Activity activity, View view) {
        ContextMenuBuilder menu = new ContextMenuBuilder(activity);
        view.createContextMenu(menu);
        // Exactly one entry is expected, so any extra item added to the context menu fails here.
        assertEquals(1, menu.size());
        assertEquals(activity.getString(R.string.photo_context_menu_wallpaper), menu.getItem(0).getTitle());
        // The menu is never shown; the item goes straight to onContextItemSelected.
        activity.onContextItemSelected(menu.getItem(0));
    }

    private static View thumbnail(Gallery29648 grid, int position) {
        return grid.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void grant(Activity activity) {
        shadowOf(activity.getApplication()).grantPermissions(WRITE);
        // The shadow grant comes first, so a later permission check also sees the permission as
        // held. Request code 2 matches the code assertPermissionAsked expects.
        activity.onRequestPermissionsResult(2, new String[] {WRITE}, new int[] {PackageManager.PERMISSION_GRANTED});
    }

    private static String asset(Activity activity, int position) {
        return "Gallery29648/gallery_0/" + activity.getResources().getStringArray(R.array.Gallery29648_photo_files)[position];
    }

    /** Checks that the chooser offers ATTACH_DATA on the saved copy's media Uri, and returns the copy. */
    private File assertChooserOnSavedCopy(Activity activity, int position, String name) throws Exception {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent attach = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_ATTACH_DATA, attach.getAction());
        // Masking with 3 keeps the two lowest flag bits, the read and write grants (1 and 2), so
        // other flags on the intent do not affect the check.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION,
                attach.getFlags() & 3);
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "Space Wallpapers/" + name);
        // The Uri must end in the id MediaStoreStandIn gave that path: its index plus one. An
        // unrecorded path gives indexOf -1, so the expected Uri ends in /0, which no row has.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/"
                + (mediaStore.paths.indexOf(saved.getAbsolutePath()) + 1), attach.getData().toString());
        try (InputStream in = app.getAssets().open(asset(activity, position))) {
            // Byte-for-byte equality shows that the saved file is the asset file itself, not a
            // re-encoded bitmap.
            assertArrayEquals(in.readAllBytes(), Files.readAllBytes(saved.toPath()));
        }
        return saved;
    }

    /** The request went to the system's permission screen, and nothing else was started. */
    private static void assertPermissionAsked(Activity activity) {
        assertEquals(WRITE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(2, shadowOf(activity).getLastRequestedPermission().requestCode);
        // Robolectric records the permission request as a started activity with this action. The
        // following null shows that nothing else, such as a chooser, was started.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS,
                shadowOf(activity).getNextStartedActivity().getAction());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void gridLongPressAsksPermissionThenSavesCopyUnderFreeNameFindsOrAddsMediaRowAndOpensChooser() throws Exception {
        Gallery29648 grid = grid();
        // Without the permission, the long press only asks for it.
        longPressSetWallpaper(grid, thumbnail(grid, 1));
        assertPermissionAsked(grid);

        grant(grid);
        // The grant resumes the pending request, so the chooser appears without a second press.
        File first = assertChooserOnSavedCopy(grid, 1, "wallpaper.png");

        longPressSetWallpaper(grid, thumbnail(grid, 2));
        // wallpaper.png exists now, so the second copy takes wallpaper1.png and adds a second row.
        assertChooserOnSavedCopy(grid, 2, "wallpaper1.png");
        assertEquals(2, mediaStore.paths.size());

        // Deleting the first file frees wallpaper.png again. The next copy reuses that name and
        // path, so the query finds row 1 and no third row is inserted.
        assertTrue(first.delete());
        longPressSetWallpaper(grid, thumbnail(grid, 0));
        assertChooserOnSavedCopy(grid, 0, "wallpaper.png");
        assertEquals("the row of that path is found again", 2, mediaStore.paths.size());
    }

    @Test
    public void viewerRationaleDialogAsksOnPositiveButtonThenOpensChooserOnCurrentPhoto() throws Exception {
        // With the rationale flag set, the menu item shows a dialog and requests nothing until the
        // positive button is pressed.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(WRITE, true);
        Gallery29648_Content viewer = viewer(3);
        assertTrue(viewer.onOptionsItemSelected(new RoboMenuItem(R.id.set_as_wallpaper)));
        assertNull(shadowOf(viewer).getLastRequestedPermission());

        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(viewer.getString(R.string.file_save_permission_request),
                shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idled so anything the click posted to the main looper runs before the request is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertPermissionAsked(viewer);

        grant(viewer);
        // The copied photo is position 3, the one passed to the viewer through its extra.
        assertChooserOnSavedCopy(viewer, 3, "wallpaper.png");
    }

    @Test
    public void viewerLongPressOnPhotoOpensChooserOnceGranted() throws Exception {
        // Granted up front, so the long press goes straight to saving and the chooser.
        shadowOf(app).grantPermissions(WRITE);
        Gallery29648_Content viewer = viewer(0);
        View photo = ((PhotoViewerFragment) viewer.pagerAdapter.instantiateItem(viewer.pager, 0))
                .getView().findViewById(R.id.photo);
        longPressSetWallpaper(viewer, photo);
        assertChooserOnSavedCopy(viewer, 0, "wallpaper.png");
    }

    @Test
    public void deniedOrCancelledRequestStartsNothing() {
        Gallery29648 grid = grid();
        longPressSetWallpaper(grid, thumbnail(grid, 0));
        grid.onRequestPermissionsResult(2, new String[] {WRITE}, new int[] {PackageManager.PERMISSION_DENIED});
        // An empty result, as when the request is cancelled, must be handled without an index
        // error and must also start nothing.
        grid.onRequestPermissionsResult(2, new String[0], new int[0]);
        // Only the original permission screen is queued; neither result started a chooser.
        assertPermissionAsked(grid);

        Gallery29648_Content viewer = viewer(0);
        viewer.onOptionsItemSelected(new RoboMenuItem(R.id.set_as_wallpaper));
        viewer.onRequestPermissionsResult(2, new String[] {WRITE}, new int[] {PackageManager.PERMISSION_DENIED});
        assertPermissionAsked(viewer);
        // No row was inserted, so no copy was registered.
        assertTrue(mediaStore.paths.isEmpty());
    }

    @Test
    public void withoutChooserAppTheWallpaperIsSetAndOnlyThatChangeIsToasted() throws Exception {
        shadowOf(app).grantPermissions(WRITE);
        // With checkActivities on, startActivity throws for intents that no activity resolves,
        // which sends the app down its direct-set path.
        shadowOf(app).checkActivities(true);
        Gallery29648 grid = grid();
        // A change broadcast with no set request pending must not toast.
        app.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getLatestToast());

        longPressSetWallpaper(grid, thumbnail(grid, 2));
        // The system wallpaper's first pixel equals the asset's, so photo 2 was set directly.
        assertEquals(Screens.assetColor(asset(grid, 2)), shadowOf(WallpaperManager.getInstance(app))
                .getBitmap(WallpaperManager.FLAG_SYSTEM).getPixel(0, 0));
        app.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        // Two broadcasts after one set still give one toast, so the second change after the same
        // set is not reported.
        app.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(grid.getString(R.string.wallpaper_set_successfully), ShadowToast.getTextOfLatestToast());

        Gallery29648_Content viewer = viewer(1);
        viewer.onOptionsItemSelected(new RoboMenuItem(R.id.set_as_wallpaper));
        app.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        // A set from the viewer's menu toasts as well, which brings the count to two.
        assertEquals(2, ShadowToast.shownToastCount());

        int receivers = shadowOf(app).getRegisteredReceivers().size();
        Robolectric.buildActivity(Gallery29648.class).setup().destroy();
        // Building and destroying another grid leaves the receiver count unchanged, so whatever
        // that grid registers is unregistered on destroy.
        assertEquals(receivers, shadowOf(app).getRegisteredReceivers().size());
        assertFalse(grid.isFinishing());
    }
}
