package com.mivorio.dev230101.app306548;

import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.mivorio.dev230101.app306548.AdPlacements;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Full-screen pager over the photos listed in R.array.Gallery29648_photo_files, with per-photo
 * wallpaper, share and caption actions gated by the flags below.
 */
public class Gallery29648_Content extends MivorioActivity
  implements ViewPager.OnPageChangeListener
{
  private static MivorioActivity.ParentChecker parentChecker = new MivorioActivity.ParentChecker();
  PhotoPagerAdapter pagerAdapter;
  PhotoViewPager pager;
  private int permissionRequestCode;
  int startIndex = -1;
  private boolean useIndexExtra = true;
  /**
   * Fixed once per instance at construction, so a change in FeatureChecks takes effect only for a
   * new activity.
   */
  private boolean wallpaperEnabled = !FeatureChecks.isWallpaperDisabled();
  private boolean shareEnabled = false;
  private boolean captionsEnabled = false;
  /**
   * Registered in onCreate and unregistered in onDestroy; the two calls must stay paired or
   * unregisterReceiver throws.
   */
  private final BroadcastReceiver wallpaperReceiver = new WallpaperSetReceiver();
  /**
   * Set just before this activity changes the wallpaper, so WallpaperSetReceiver reports success
   * only for changes it started.
   */
  private boolean wallpaperPending = false;
  /**
   * Field initialisers run in declaration order, so this copies captionsEnabled only because that
   * field is declared above it.
   */
  private boolean captionVisible = captionsEnabled;
  private SettingsStore captionStore = null;

  private Uri copyAssetToPictures(int paramInt, boolean paramBoolean)
  {
    String str1 = getPhotoPath(paramInt);
    File localFile = null;
    boolean bool = str1.equals("");
    if (!bool)
    {
      Uri localUri1 = Uri.parse(str1);
      if (localUri1 != null)
      {
        String str2 = localUri1.getLastPathSegment();
        int i = str2.lastIndexOf(".");
        String str3 = str2.substring(i);
        // For a wallpaper copy the base name becomes "wallpaper" and the extension is kept, e.g.
        // "photo.png" becomes "wallpaper.png", then "wallpaper1.png" if that exists.
        if (paramBoolean)
        {
          if ((str2 != null) && (!"".equals(str2)))
          {
            str3 = str2.substring(str2.lastIndexOf("."));
            str2 = "wallpaper";
          }
          else
          {
            str2 = "wallpaper";
            str3 = ".jpg";
          }
        }
        else if ((str2 == null) || ("".equals(str2)))
        {
          str2 = "image";
          str3 = ".jpg";
        }
        File localDirectory;
        // getExternalStoragePublicDirectory exists only from API 8; older devices build the same
        // path by hand.
        if (Build.VERSION.SDK_INT >= 8)
          localDirectory = new File(Environment.getExternalStoragePublicDirectory("Pictures"), File.separator + "Space Wallpapers");
        else
          localDirectory = new File(Environment.getExternalStorageDirectory() + File.separator + "Pictures" + File.separator + "Space Wallpapers");
        if (!localDirectory.exists())
          localDirectory.mkdirs();
        String str4 = localDirectory.getAbsolutePath();
        if (str4 != null)
          str4 = uniqueFileName(str4, str2, str3);
        Uri localUri2;
        if (str4 != null)
        {
          localUri2 = Uri.parse(str4);
          if (localUri2 != null)
            localFile = new File(localUri2.getPath());
        }
        else
        {
          localUri2 = null;
        }
        if (localFile != null)
        {
          try
          {
            // openFd only succeeds for assets stored uncompressed; otherwise the IOException is
            // logged and the partial copy is deleted, so no media row is made for it.
            copyStream(getResources().getAssets().openFd(str1), localFile);
            // The scan lets the new file appear in the MediaStore, which getMediaStoreUri relies
            // on.
            sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", localUri2));
          }
          catch (IOException localIOException)
          {
            localIOException.printStackTrace();
            localFile.delete();
          }
        }
        return localUri2;
      }
    }
    return null;
  }

  /**
   * Finds the content Uri whose _data column equals this file's absolute path. If there is none
   * and the file exists, a new row is inserted. Returns null if neither works.
   */
  private static Uri getMediaStoreUri(Context paramContext, File paramFile)
  {
    Uri localUri1 = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    String str = paramFile.getAbsolutePath();
    String[] arrayOfString = { "_id" };
    Cursor localCursor = paramContext.getContentResolver().query(localUri1, arrayOfString, "_data=? ", new String[] { str }, null);
    Uri localUri2 = null;
    if (localCursor != null)
    {
      boolean bool = localCursor.moveToFirst();
      localUri2 = null;
      if (bool)
      {
        int i = localCursor.getColumnIndex("_id");
        int j = localCursor.getInt(i);
        localUri2 = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(j));
      }
      localCursor.close();
    }
    if ((localUri2 == null) && (paramFile.exists()))
    {
      ContentValues localContentValues = new ContentValues();
      localContentValues.put("_data", str);
      localUri2 = paramContext.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, localContentValues);
    }
    return localUri2;
  }

  private static String uniqueFileName(String paramString1, String paramString2, String paramString3)
  {
    String str1 = paramString2 + paramString3;
    File localFile = new File(paramString1, str1);
    String str2 = str1;
    int i = 0;
    while (true)
    {
      if (!localFile.exists())
      {
        String str3 = "file://" + paramString1 + File.separator + str2;
        return str3;
      }
      i++;
      str2 = paramString2 + i + paramString3;
      localFile = new File(paramString1, str2);
    }
  }

  private void setWallpaperWithPermission()
  {
    // Must match the code checked in onRequestPermissionsResult and used at the direct request
    // below.
    this.permissionRequestCode = 2;
    // A result other than 0 (PERMISSION_GRANTED) means the permission is still missing.
    if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != 0)
    {
      if (ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.WRITE_EXTERNAL_STORAGE"))
      {
        DialogInterface.OnClickListener local1 = new DialogInterface.OnClickListener()
        {
          @Override
          public final void onClick(DialogInterface paramDialogInterface, int paramInt)
          {
            // Only BUTTON_POSITIVE (-1) goes on to request; any other choice leaves the permission
            // ungranted and nothing happens.
            if (paramInt == -1)
              ActivityCompat.requestPermissions(Gallery29648_Content.this, new String[] { "android.permission.WRITE_EXTERNAL_STORAGE" }, Gallery29648_Content.this.permissionRequestCode);
          }
        };
        showPermissionRationale(getString(R.string.file_save_permission_request), local1);
        return;
      }
      ActivityCompat.requestPermissions(this, new String[] { "android.permission.WRITE_EXTERNAL_STORAGE" }, 2);
      return;
    }
    setWallpaper(this.pager.getCurrentItem());
  }

  private void refreshPage(int paramInt, boolean paramBoolean1, boolean paramBoolean2)
  {
    // Out-of-range indexes, such as the page after the last one, are silently ignored.
    if ((paramInt < 0) || (paramInt >= this.pagerAdapter.getCount()))
      return;
    // This may create the fragment if the adapter does not hold one yet.
    PhotoViewerFragment localPhotoViewerFragment = (PhotoViewerFragment)this.pagerAdapter.instantiateItem(this.pager, paramInt);
    if (localPhotoViewerFragment != null)
      localPhotoViewerFragment.setCaptionVisible(paramBoolean1, paramBoolean2);
  }

  /**
   * Streams the asset into the file in 8 KB chunks. Errors are logged and rethrown, and an
   * exception from close() replaces any earlier one.
   */
  private static void copyStream(AssetFileDescriptor paramAssetFileDescriptor, File paramFile)
    throws IOException
  {
    InputStream localInputStream = null;
    OutputStream localOutputStream = null;
    try
    {
      byte[] arrayOfByte = new byte[8192];
      localInputStream = new BufferedInputStream(paramAssetFileDescriptor.createInputStream());
      localOutputStream = new BufferedOutputStream(new FileOutputStream(paramFile));
      while (true)
      {
        int i = localInputStream.read(arrayOfByte);
        if (i == -1)
          break;
        localOutputStream.write(arrayOfByte, 0, i);
      }
    }
    catch (IOException localIOException)
    {
      localIOException.printStackTrace();
      throw localIOException;
    }
    finally
    {
      try
      {
        if (localInputStream != null)
          localInputStream.close();
        if (localOutputStream != null)
          localOutputStream.close();
      }
      catch (IOException localIOException2)
      {
        localIOException2.printStackTrace();
        throw localIOException2;
      }
    }
  }

  private void showPermissionRationale(String paramString, DialogInterface.OnClickListener paramOnClickListener)
  {
    android.support.v7.app.AlertDialog.Builder localDialogBuilder = new android.support.v7.app.AlertDialog.Builder(this);
    localDialogBuilder.setMessage(paramString).setPositiveButton(android.R.string.ok, paramOnClickListener).setNegativeButton(android.R.string.cancel, paramOnClickListener).create().show();
  }

  /**
   * Copies the asset into the app's private files directory and shares it through the
   * FileProvider. Returns null when sharing is off, the photo is missing, or any step throws.
   */
  private Intent buildShareIntent(int paramInt)
  {
    if (this.shareEnabled) {

      Intent parcelable = new Intent("android.intent.action.SEND");
      parcelable.setType("image/*");

      String assetName = getPhotoPath(paramInt);
      if (assetName != "") {
        int i = assetName.lastIndexOf(".");
        String extension = assetName.substring(i);
        // The name is the current time in milliseconds plus the asset extension, e.g. "12345.jpg",
        // so each share gets a fresh file.
        String fileName = System.currentTimeMillis() + extension;
        File file = new File(getFilesDir(), fileName);
        try {
          InputStream input = getAssets().open(assetName);
          byte[] buffer = new byte[1024];
          int len2;
          FileOutputStream f = new FileOutputStream(file);
          while ((len2 = input.read(buffer, 0, 1024)) > 0) {
            f.write(buffer, 0, len2);
          }
          f.close();
          input.close();
          // The authority must match the provider declared for this package in the manifest, or
          // getUriForFile throws and null is returned.
          String findFull = getPackageName() + ".provider";
          Uri imageUri = FileProviderWrapper.getUriForFile(getApplicationContext(), findFull, file);

          // Without the read grant, the receiving app cannot open the content Uri.
          parcelable.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
          parcelable.putExtra("android.intent.extra.STREAM", imageUri);
          return parcelable;
        } catch (Exception e2) {
          return null;
        }
      }
    }
    return null;
  }

  /**
   * Returns null when sharing is disabled or the intent could not be built.
   */
  private Intent createShareChooser(int paramInt)
  {
    Intent localObject = null;
    if (this.shareEnabled)
    {
      Intent localIntent = buildShareIntent(paramInt);
      localObject = null;
      if (localIntent != null)
        localObject = Intent.createChooser(localIntent, getString(R.string.share_using));
    }
    return localObject;
  }

  /**
   * Returns the asset path under "Gallery29648/gallery_0/", or "" for a negative or too-large
   * index or an empty entry. Callers test for "".
   */
  private String getPhotoPath(int paramInt)
  {
    String[] arrayOfString = getResources().getStringArray(R.array.Gallery29648_photo_files);
    if (paramInt >= 0)
    {
      int i = arrayOfString.length;
      if (paramInt < i)
      {
        boolean bool = arrayOfString[paramInt].equals("");
        if (!bool)
          return "Gallery29648/gallery_0/" + arrayOfString[paramInt];
      }
    }
    return "";
  }

  private void setWallpaper(int paramInt)
  {
    if (this.wallpaperEnabled)
    {
      // From API 9 onward, the chooser path is always taken; setStream is used directly only on
      // older devices unless WallpaperSupport forces the chooser.
      if ((Build.VERSION.SDK_INT >= 9) || (WallpaperSupport.useChooser()))
      {
        setWallpaperViaChooser(paramInt);
        return;
      }
      String str = getPhotoPath(paramInt);
      boolean bool = str.equals("");
      if (!bool)
        try
        {
          // Set before setStream so the WALLPAPER_CHANGED broadcast produced by this change is
          // recognised.
          this.wallpaperPending = true;
          InputStream localInputStream = getResources().getAssets().open(str);
          try
          {
            WallpaperManager.getInstance(this).setStream(localInputStream);
          }
          finally
          {
            localInputStream.close();
          }
          getActivityTitleForAnalytics();
          return;
        }
        catch (IOException localIOException)
        {
          this.wallpaperPending = false;
          Toast.makeText(this, R.string.failed_to_set_wallpaper, 1).show();
          return;
        }
    }
  }

  /**
   * Publishes a copy under Pictures, resolves its MediaStore Uri and offers ATTACH_DATA through a
   * chooser. If no activity handles it, WallpaperSupport's fallback is tried first, then
   * setStream.
   */
  private void setWallpaperViaChooser(int paramInt)
  {
    if (this.wallpaperEnabled)
    {
      String str = getPhotoPath(paramInt);
      boolean bool = str.equals("");
      if (!bool)
      {
        // wallpaperEnabled is always true inside this branch, so the copy is named
        // "wallpaper<ext>".
        Uri localUri1 = copyAssetToPictures(paramInt, this.wallpaperEnabled);
        File localFile = new File(localUri1.getPath());
        Uri localUri2 = getMediaStoreUri(this, localFile);
        if (localUri2 != null)
        {
          Intent localIntent1 = new Intent("android.intent.action.ATTACH_DATA");
          localIntent1.setDataAndType(localUri2, "image/*");
          localIntent1.putExtra("mimeType", "image/*");
          // 3 combines FLAG_GRANT_READ_URI_PERMISSION (1) and FLAG_GRANT_WRITE_URI_PERMISSION (2).
          localIntent1.addFlags(3);
          Intent localIntent2 = Intent.createChooser(localIntent1, getString(R.string.set_as_chooser_title));
          // 268435456 is FLAG_ACTIVITY_NEW_TASK (0x10000000).
          localIntent2.addFlags(268435456);
          getActivityTitleForAnalytics();
          try
          {
            startActivity(localIntent2);
            return;
          }
          catch (ActivityNotFoundException localActivityNotFoundException)
          {
            if (WallpaperSupport.hasFallback())
            {
              WallpaperSupport.launchFallback(this);
              return;
            }
            try
            {
              if (str != "")
              {
                try
                {
                  this.wallpaperPending = true;
                  InputStream localInputStream = getResources().getAssets().open(str);
                  try
                  {
                    WallpaperManager.getInstance(this).setStream(localInputStream);
                  }
                  finally
                  {
                    localInputStream.close();
                  }
                  getActivityTitleForAnalytics();
                  return;
                }
                catch (IOException localIOException)
                {
                  this.wallpaperPending = false;
                  Toast.makeText(this, R.string.failed_to_set_wallpaper, 1).show();
                  return;
                }
              }
              return;
            }
            catch (NullPointerException localNullPointerException)
            {
              return;
            }
          }
        }
      }
    }
  }

  @Override
  public final void onPageScrollStateChanged(int paramInt)
  {
  }

  @Override
  public final void onPageScrolled(int paramInt1, float paramFloat, int paramInt2)
  {
    // Refreshes this page and the following one without the second flag; refreshPage ignores an
    // index past the last page.
    refreshPage(paramInt1, this.captionVisible, false);
    refreshPage(paramInt1 + 1, this.captionVisible, false);
  }

  @Override
  public final void onPageSelected(int paramInt)
  {
    this.pager.pageState = null;
    refreshPage(paramInt, this.captionVisible, false);
  }

  @Override
  protected String getActivityTitleForAnalytics()
  {
    return getString(R.string.Gallery29648_activity_title);
  }

  @Override
  protected String getActivityTypeForAnalytics()
  {
    return "Photo";
  }

  @Override
  protected int getDetailOverridesResId()
  {
    int i = super.getDetailOverridesResId();
    // Unpinned detail styles are swapped for their pinned counterparts; any other style passes
    // through unchanged.
    if (i == R.style.DetailOverrides_UnpinnedWithBackgroundImage)
      i = R.style.DetailOverrides_PinnedWithBackgroundImage;
    else if (i == R.style.DetailOverrides_UnpinnedNoImage)
      i = R.style.DetailOverrides_PinnedNoImage;
    return i;
  }

  @Override
  protected boolean getHandleCustomWindowColor()
  {
    return false;
  }

  @Override
  public String[] getParentClassNamesArray()
  {
    return getResources().getStringArray(R.array.activity_000_classes);
  }

  @Override
  protected boolean isDetailActivity()
  {
    return true;
  }

  @Override
  protected boolean isParentReachable()
  {
    return parentChecker.isReachable(this, "material");
  }

  @Override
  protected boolean isToolbarEnabled()
  {
    return true;
  }

  @Override
  public void onBackPressed()
  {
    super.onBackPressed();
  }

  @Override
  public boolean onContextItemSelected(MenuItem paramMenuItem)
  {
    int i = this.pager.getCurrentItem();
    if (i != -1)
    {
      // Group ids match those added in onCreateContextMenu: 1 is wallpaper and 3 is share. Group 2
      // is consumed with no action.
      switch (paramMenuItem.getGroupId())
      {
      case 1:
        if (this.wallpaperEnabled)
          setWallpaperWithPermission();
        break;
      case 2:
        break;
      case 3:
        if (this.shareEnabled)
        {
          Intent localIntent = createShareChooser(i);
          if (localIntent != null)
            startActivity(localIntent);
        }
        break;
      default:
        return super.onContextItemSelected(paramMenuItem);
      }
      return true;
    }
    return super.onContextItemSelected(paramMenuItem);
  }

  @Override
  public void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    setToolbarTitle(R.string.Gallery29648_activity_title);
    boolean bool2;
    // Saved state wins and defaults to true when the key is absent; a fresh start uses
    // captionsEnabled.
    if (paramBundle != null)
    {
      String str1 = "CaptionState";
      boolean bool1 = true;
      bool2 = paramBundle.getBoolean(str1, bool1);
    }
    else
    {
      bool2 = this.captionsEnabled;
    }
    this.captionVisible = bool2;
    this.captionStore = SettingsStore.getInstance(this);
    IntentFilter localIntentFilter = new IntentFilter("android.intent.action.WALLPAPER_CHANGED");
    registerReceiver(this.wallpaperReceiver, localIntentFilter);
    PhotoPagerAdapter localPhotoPagerAdapter = new PhotoPagerAdapter(getSupportFragmentManager());
    this.pagerAdapter = localPhotoPagerAdapter;
    PhotoViewPager localPhotoViewPager1 = (PhotoViewPager)findViewById(R.id.pager);
    this.pager = localPhotoViewPager1;
    PhotoViewPager localPhotoViewPager2 = this.pager;
    // Converts 16dp to pixels, e.g. 32 px at density 2.0.
    int i = (int)TypedValue.applyDimension(1, 16.0F, getResources().getDisplayMetrics());
    localPhotoViewPager2.setPageMargin(i);
    this.pager.setAdapter(this.pagerAdapter);
    this.pager.setOnPageChangeListener(this);
    // A missing extra or -1 keeps the pager on its first page.
    if (this.useIndexExtra)
    {
      int j = -1;
      Bundle localBundle = getIntent().getExtras();
      if (localBundle != null)
      {
        int k = localBundle.getInt("index_position", -1);
        j = k;
      }
      if (j != -1)
        this.pager.setCurrentPage(j, false);
    }
    AdManager.loadBannerAd(this, (LinearLayout)findViewById(R.id.contentAdLayout), AdPlacements.CONTENT);
  }

  @Override
  public void onCreateContextMenu(ContextMenu paramContextMenu, View paramView, ContextMenu.ContextMenuInfo paramContextMenuInfo)
  {
    super.onCreateContextMenu(paramContextMenu, paramView, paramContextMenuInfo);
    paramContextMenu.setHeaderTitle(R.string.photo_context_menu_title);
    if (this.wallpaperEnabled)
      paramContextMenu.add(1, 0, 0, R.string.photo_context_menu_wallpaper);
    if (this.shareEnabled)
      paramContextMenu.add(3, 0, 0, R.string.photo_context_menu_share);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu paramMenu)
  {
    getMenuInflater().inflate(R.menu.photo_viewer_options_menu, paramMenu);
    if (paramMenu != null)
    {
      if (!this.captionsEnabled)
        paramMenu.removeItem(R.id.captions);
      if (!this.wallpaperEnabled)
        paramMenu.removeItem(R.id.set_as_wallpaper);
    }
    // Share is added in code rather than from the menu resource; 2 is SHOW_AS_ACTION_ALWAYS.
    if (this.shareEnabled)
    {
      MenuItem localMenuItem1 = paramMenu.add(0, R.id.share, 0, R.string.options_menu_share);
      if (localMenuItem1 != null)
      {
        localMenuItem1.setShowAsAction(2);
        if (localMenuItem1 != null)
        {
          localMenuItem1.setShowAsAction(2);
          localMenuItem1.setIcon(R.drawable.ic_share_black_24dp);
        }
      }
    }
    return super.onCreateOptionsMenu(paramMenu);
  }

  @Override
  public void onDelayedAdLoad()
  {
    super.onDelayedAdLoad();
    AdManager.loadBannerAd(this, (LinearLayout)findViewById(R.id.contentAdLayout), AdPlacements.CONTENT);
  }

  @Override
  public void onDestroy()
  {
    super.onDestroy();
    unregisterReceiver(this.wallpaperReceiver);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem paramMenuItem)
  {
    int i = paramMenuItem.getItemId();
    if (i != R.id.captions)
    {
      switch (i)
      {
      case R.id.set_as_wallpaper:
        setWallpaperWithPermission();
        return true;
      case R.id.share:
        startActivity(createShareChooser(this.pager.getCurrentItem()));
        return true;
      default:
        return super.onOptionsItemSelected(paramMenuItem);
      }
    }
    // The current page gets the second flag set to true; other live fragments get false.
    this.captionVisible = !this.captionVisible;
    int j = this.pager.getCurrentItem();
    refreshPage(j, this.captionVisible, true);
    for (int k = 0; k < this.pagerAdapter.getCount(); k++)
    {
      Fragment localFragment = null;
      // The int key is boxed to Integer, matching the keys stored by instantiateItem. Entries
      // whose fragment has been collected yield null and are skipped.
      WeakReference<Fragment> localWeakReference = this.pagerAdapter.fragments.get(k);
      if (localWeakReference != null)
        localFragment = localWeakReference.get();
      PhotoViewerFragment localPhotoViewerFragment = (PhotoViewerFragment)localFragment;
      if ((k != j) && (localPhotoViewerFragment != null))
        localPhotoViewerFragment.setCaptionVisible(this.captionVisible, false);
    }
    return true;
  }

  @Override
  public void onPause()
  {
    super.onPause();
  }

  @Override
  public void onRequestPermissionsResult(int paramInt, String[] paramArrayOfString, int[] paramArrayOfInt)
  {
    // 2 is the wallpaper request code. An empty result array (a cancelled request) or a denial
    // does nothing.
    if (paramInt == 2)
    {
      if ((paramArrayOfInt.length > 0) && (paramArrayOfInt[0] == 0))
        setWallpaper(this.pager.getCurrentItem());
      return;
    }
    super.onRequestPermissionsResult(paramInt, paramArrayOfString, paramArrayOfInt);
  }

  @Override
  protected void onRestoreInstanceState(Bundle paramBundle)
  {
    if (paramBundle != null)
    {
      String str = "CaptionState";
      boolean bool = true;
      // Same key and default as in onCreate and onSaveInstanceState.
      this.captionVisible = paramBundle.getBoolean(str, bool);
    }
    super.onRestoreInstanceState(paramBundle);
  }

  @Override
  public void onResume()
  {
    super.onResume();
  }

  @Override
  public void onSaveInstanceState(Bundle paramBundle)
  {
    super.onSaveInstanceState(paramBundle);
    if (paramBundle != null)
      paramBundle.putBoolean("CaptionState", this.captionVisible);
  }

  @Override
  public void onStart()
  {
    super.onStart();
  }

  @Override
  public void onStop()
  {
    super.onStop();
  }

  @Override
  protected void setContentView()
  {
    setContentView(R.layout.photo_main);
  }

  /**
   * Shows a toast only when this activity started the change, then clears the flag so later
   * outside changes stay silent.
   */
  final class WallpaperSetReceiver extends BroadcastReceiver
  {
    private WallpaperSetReceiver()
    {
    }

    @Override
    public final void onReceive(Context paramContext, Intent paramIntent)
    {
      if (Gallery29648_Content.this.wallpaperPending)
      {
        Toast.makeText(paramContext, R.string.wallpaper_set_successfully, 1).show();
        Gallery29648_Content.this.wallpaperPending = false;
      }
    }
  }

  /**
   * Keeps weak references to live fragments by position, so this map never keeps alive a fragment
   * the state adapter has destroyed.
   */
  public final class PhotoPagerAdapter extends FragmentStatePagerAdapter
  {
    Map<Integer, WeakReference<Fragment>> fragments = new HashMap<>();

    public PhotoPagerAdapter(FragmentManager paramFragmentManager)
    {
      super(paramFragmentManager);
    }

    @Override
    public final void destroyItem(ViewGroup paramViewGroup, int paramInt, Object paramObject)
    {
      super.destroyItem(paramViewGroup, paramInt, paramObject);
      WeakReference<Fragment> localWeakReference1 = this.fragments.get(Integer.valueOf(paramInt));
      if (localWeakReference1 != null)
        localWeakReference1.clear();
    }

    @Override
    public final int getCount()
    {
      // Reads the resource array on every call, so the page count always equals the number of file
      // entries.
      return Gallery29648_Content.this.getResources().getStringArray(R.array.Gallery29648_photo_files).length;
    }

    @Override
    public final Fragment getItem(int paramInt)
    {
      PhotoViewerFragment localPhotoViewerFragment = null;
      Resources localResources = Gallery29648_Content.this.getResources();
      if (localResources != null)
      {
        String[] arrayOfString1 = localResources.getStringArray(R.array.Gallery29648_photo_files);
        String[] arrayOfString2 = localResources.getStringArray(R.array.Gallery29648_photo_titles);
        String[] arrayOfString3 = localResources.getStringArray(R.array.Gallery29648_photo_captions);
        localPhotoViewerFragment = null;
        if (arrayOfString1 != null)
        {
          if (arrayOfString2 == null)
            return null;
          if (arrayOfString3 == null)
            return null;
          // Titles and captions are indexed by the same position, so both arrays must be at least
          // as long as the file array.
          String str1 = arrayOfString1[paramInt];
          String str2 = "Gallery29648/gallery_0/" + str1;
          localPhotoViewerFragment = PhotoViewerFragment.newInstance(str2, arrayOfString2[paramInt], arrayOfString3[paramInt], Gallery29648_Content.this.captionVisible, Gallery29648_Content.this.captionStore);
        }
      }
      return localPhotoViewerFragment;
    }

    @Override
    public final Object instantiateItem(ViewGroup paramViewGroup, int paramInt)
    {
      Object localObject = super.instantiateItem(paramViewGroup, paramInt);
      if (localObject != null)
      {
        PhotoViewerFragment localPhotoViewerFragment = (PhotoViewerFragment)localObject;
        // A stale reference for this position is cleared before being replaced.
        WeakReference<Fragment> localWeakReference1 = this.fragments.get(Integer.valueOf(paramInt));
        if (localWeakReference1 != null)
          localWeakReference1.clear();
        Map<Integer, WeakReference<Fragment>> localMap = this.fragments;
        Integer localInteger = Integer.valueOf(paramInt);
        WeakReference<Fragment> localWeakReference2 = new WeakReference<Fragment>(localPhotoViewerFragment);
        localMap.put(localInteger, localWeakReference2);
      }
      return localObject;
    }
  }
}
