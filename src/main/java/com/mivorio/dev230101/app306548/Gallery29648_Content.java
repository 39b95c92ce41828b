/*
 * Shows the photos of one asset folder as swipeable pages and lets the user toggle captions, set
 * the current photo as wallpaper and share it. A PhotoPagerAdapter makes one PhotoViewerFragment
 * per entry of the photo files array, and getPhotoPath maps a page position to its asset path for
 * every action. A wallpaper request goes from a menu to setWallpaperWithPermission, then
 * setWallpaper, then either a direct WallpaperManager write or setWallpaperViaChooser. That path
 * copies the asset into public Pictures storage, finds or makes its MediaStore row and opens a
 * "Set as" chooser. The captionVisible flag is saved under "CaptionState" and pushed to live
 * fragments. The wallpaperPending flag is shared with the WALLPAPER_CHANGED receiver, which is
 * registered in onCreate and unregistered in onDestroy.
 */
package com.mivorio.dev230101.app306548;

import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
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

public class Gallery29648_Content extends MivorioActivity
  implements ViewPager.OnPageChangeListener
{
  /**
   * Static, so one checker serves every instance; isParentReachable queries it with the key
   * "material".
   */
  private static MivorioActivity.ParentChecker parentChecker = new MivorioActivity.ParentChecker();
  PhotoPagerAdapter pagerAdapter;
  PhotoViewPager pager;
  private int permissionRequestCode;
  int startIndex = -1;
  /**
   * When true, onCreate opens the pager at the "index_position" intent extra.
   */
  private boolean useIndexExtra = true;
  /**
   * Fixed when the activity is constructed; it gates the wallpaper menu items and both wallpaper
   * paths.
   */
  private boolean wallpaperEnabled = !FeatureChecks.isWallpaperDisabled();
  private boolean shareEnabled = false;
  private boolean captionsEnabled = false;
  private final BroadcastReceiver wallpaperReceiver = new WallpaperSetReceiver();
  /**
   * Set just before a direct WallpaperManager write and cleared on failure or by the receiver, so
   * only wallpaper changes started here produce the success toast.
   */
  private boolean wallpaperPending = false;
  /**
   * This starting value is overwritten in onCreate, either from saved state or from
   * captionsEnabled.
   */
  private boolean captionVisible = captionsEnabled;
  /**
   * Stays null until onCreate; getItem hands it to each new fragment.
   */
  private SettingsStore captionStore = null;

  private Uri copyAssetToPictures(int position, boolean isWallpaper)
  {
    String assetPath = getPhotoPath(position);
    File localFile = null;
    if (!assetPath.equals(""))
    {
      Uri assetUri = Uri.parse(assetPath);
      if (assetUri != null)
      {
        String name = assetUri.getLastPathSegment();
        // The extension keeps its dot, so "moon.png" gives ".png".
        String extension = name.substring(name.lastIndexOf("."));
        if (isWallpaper)
        {
          if ((name != null) && (!"".equals(name)))
          {
            extension = name.substring(name.lastIndexOf("."));
            name = "wallpaper";
          }
          else
          {
            name = "wallpaper";
            extension = ".jpg";
          }
        }
        else if ((name == null) || ("".equals(name)))
        {
          name = "image";
          extension = ".jpg";
        }
        File localDirectory;
        // API 8 and above use the public Pictures directory; older releases build the same path by
        // hand under the external storage root.
        if (Build.VERSION.SDK_INT >= 8)
          localDirectory = new File(Environment.getExternalStoragePublicDirectory("Pictures"), File.separator + "Space Wallpapers");
        else
          localDirectory = new File(Environment.getExternalStorageDirectory() + File.separator + "Pictures" + File.separator + "Space Wallpapers");
        if (!localDirectory.exists())
          localDirectory.mkdirs();
        String filePath = localDirectory.getAbsolutePath();
        if (filePath != null)
          filePath = uniqueFileName(filePath, name, extension);
        Uri fileUri;
        if (filePath != null)
        {
          fileUri = Uri.parse(filePath);
          if (fileUri != null)
            localFile = new File(fileUri.getPath());
        }
        else
        {
          fileUri = null;
        }
        if (localFile != null)
        {
          try
          {
            // openFd only succeeds for assets stored uncompressed; otherwise the IOException is
            // logged and the partial copy is deleted, so no media row is made for it.
            copyStream(getResources().getAssets().openFd(assetPath), localFile);
            // This broadcast asks the media scanner to add the new file to MediaStore.
            sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", fileUri));
          }
          catch (IOException localIOException)
          {
            localIOException.printStackTrace();
            localFile.delete();
          }
        }
        return fileUri;
      }
    }
    return null;
  }

  /**
   * Looks up the MediaStore images row whose _data column equals the file's absolute path and
   * returns that row's content Uri. If no row is found and the file exists, it inserts a row
   * holding only _data and returns the new Uri. A file the scanner has not indexed yet still gets
   * a Uri this way; otherwise the result is null.
   */
  private static Uri getMediaStoreUri(Context paramContext, File paramFile)
  {
    String path = paramFile.getAbsolutePath();
    Cursor localCursor = paramContext.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[] { "_id" }, "_data=? ", new String[] { path }, null);
    Uri mediaUri = null;
    if (localCursor != null)
    {
      if (localCursor.moveToFirst())
      {
        int id = localCursor.getInt(localCursor.getColumnIndex("_id"));
        mediaUri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(id));
      }
      // The cursor is closed whether or not a row was found.
      localCursor.close();
    }
    if ((mediaUri == null) && (paramFile.exists()))
    {
      ContentValues localContentValues = new ContentValues();
      localContentValues.put("_data", path);
      mediaUri = paramContext.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, localContentValues);
    }
    return mediaUri;
  }

  private static String uniqueFileName(String directory, String prefix, String extension)
  {
    String fileName = prefix + extension;
    File localFile = new File(directory, fileName);
    int count = 0;
    while (true)
    {
      if (!localFile.exists())
      {
        return "file://" + directory + File.separator + fileName;
      }
      count++;
      fileName = prefix + count + extension;
      localFile = new File(directory, fileName);
    }
  }

  /**
   * Writing to public Pictures needs storage permission. If the permission is already granted, the
   * current page is set at once. Otherwise the user sees either a rationale dialog or the system
   * request, and both use request code 2, which onRequestPermissionsResult matches so it can
   * resume with the current page.
   */
  private void setWallpaperWithPermission()
  {
    // Stored in a field so the dialog listener, which runs later, requests with the same code.
    this.permissionRequestCode = 2;
    // A result other than PERMISSION_GRANTED means the permission is still missing.
    if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED)
    {
      if (ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.WRITE_EXTERNAL_STORAGE"))
      {
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener()
        {
          @Override
          public final void onClick(DialogInterface dialog, int which)
          {
            // Only BUTTON_POSITIVE goes on to request; any other choice leaves the permission
            // ungranted and nothing happens.
            if (which == DialogInterface.BUTTON_POSITIVE)
              ActivityCompat.requestPermissions(Gallery29648_Content.this, new String[] { "android.permission.WRITE_EXTERNAL_STORAGE" }, Gallery29648_Content.this.permissionRequestCode);
          }
        };
        // Returns without requesting; the request is made only if the user confirms the dialog.
        showPermissionRationale(getString(R.string.file_save_permission_request), listener);
        return;
      }
      ActivityCompat.requestPermissions(this, new String[] { "android.permission.WRITE_EXTERNAL_STORAGE" }, 2);
      return;
    }
    setWallpaper(this.pager.getCurrentItem());
  }

  /**
   * Positions outside the adapter's range are ignored, so onPageScrolled can pass position+1 while
   * on the last page. instantiateItem hands back the page's fragment and records a weak reference
   * to it.
   */
  private void refreshPage(int position, boolean visible, boolean animate)
  {
    if ((position < 0) || (position >= this.pagerAdapter.getCount()))
      return;
    PhotoViewerFragment localPhotoViewerFragment = (PhotoViewerFragment)this.pagerAdapter.instantiateItem(this.pager, position);
    if (localPhotoViewerFragment != null)
      localPhotoViewerFragment.setCaptionVisible(visible, animate);
  }

  /**
   * Copies the stream in 8 KB chunks until read returns -1, then closes the input and output in
   * the finally block. Any IOException is printed and rethrown to the caller.
   */
  private static void copyStream(AssetFileDescriptor paramAssetFileDescriptor, File paramFile)
    throws IOException
  {
    InputStream localInputStream = null;
    OutputStream localOutputStream = null;
    try
    {
      byte[] buffer = new byte[8192];
      localInputStream = new BufferedInputStream(paramAssetFileDescriptor.createInputStream());
      localOutputStream = new BufferedOutputStream(new FileOutputStream(paramFile));
      while (true)
      {
        int bytesRead = localInputStream.read(buffer);
        if (bytesRead == -1)
          break;
        localOutputStream.write(buffer, 0, bytesRead);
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

  /**
   * The same listener is attached to both OK and Cancel, and it tells them apart by the button
   * value it is passed.
   */
  private void showPermissionRationale(String message, DialogInterface.OnClickListener listener)
  {
    new android.support.v7.app.AlertDialog.Builder(this).setMessage(message).setPositiveButton(android.R.string.ok, listener).setNegativeButton(android.R.string.cancel, listener).create().show();
  }

  /**
   * Copies the asset into the app's private files directory under a timestamp name that keeps the
   * extension, so a ".png" asset becomes "<millis>.png". It wraps that file in a content Uri
   * through FileProviderWrapper. The result is null when sharing is off, when the position has no
   * asset, or when any exception occurs.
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
          // The provider authority is the package name plus ".provider".
          String findFull = getPackageName() + ".provider";
          Uri imageUri = FileProviderWrapper.getUriForFile(getApplicationContext(), findFull, file);

          // Lets the receiving app read the content Uri without having storage access of its own.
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
   * Returns null when sharing is off or buildShareIntent produced no intent; otherwise the send
   * intent is wrapped in a titled chooser.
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
   * Prefixes the asset folder to the file name at that index of the photo files array. It returns
   * "" for a negative or out-of-range position or a blank entry, and callers test for "" to skip
   * the action.
   */
  private String getPhotoPath(int position)
  {
    String[] photoFiles = getResources().getStringArray(R.array.Gallery29648_photo_files);
    if (position >= 0)
    {
      if (position < photoFiles.length)
      {
        if (!photoFiles[position].equals(""))
          return "Gallery29648/gallery_0/" + photoFiles[position];
      }
    }
    return "";
  }

  /**
   * On API 9 and above, or when WallpaperSupport.useChooser() is true, this hands off to the
   * chooser path. Otherwise it streams the asset straight into WallpaperManager.setStream. When
   * that write succeeds, the WALLPAPER_CHANGED broadcast and wallpaperPending together trigger the
   * success toast.
   */
  private void setWallpaper(int position)
  {
    if (this.wallpaperEnabled)
    {
      if ((Build.VERSION.SDK_INT >= 9) || (WallpaperSupport.useChooser()))
      {
        setWallpaperViaChooser(position);
        return;
      }
      String assetPath = getPhotoPath(position);
      if (!assetPath.equals(""))
        try
        {
          this.wallpaperPending = true;
          InputStream localInputStream = getResources().getAssets().open(assetPath);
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
          Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
          return;
        }
    }
  }

  /**
   * Copies the asset into Pictures, gets its MediaStore content Uri and launches an ATTACH_DATA
   * chooser with read and write grants. If no activity can handle it, the WallpaperSupport
   * fallback is used when one exists; otherwise the asset is written directly, as setWallpaper
   * does.
   */
  private void setWallpaperViaChooser(int position)
  {
    if (this.wallpaperEnabled)
    {
      String assetPath = getPhotoPath(position);
      if (!assetPath.equals(""))
      {
        // wallpaperEnabled is true inside this guard, so the copy is always named "wallpaper...".
        Uri savedUri = copyAssetToPictures(position, this.wallpaperEnabled);
        File localFile = new File(savedUri.getPath());
        Uri mediaUri = getMediaStoreUri(this, localFile);
        if (mediaUri != null)
        {
          Intent intent = new Intent("android.intent.action.ATTACH_DATA");
          intent.setDataAndType(mediaUri, "image/*");
          intent.putExtra("mimeType", "image/*");
          intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
          Intent chooser = Intent.createChooser(intent, getString(R.string.set_as_chooser_title));
          chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          getActivityTitleForAnalytics();
          try
          {
            startActivity(chooser);
            return;
          }
          catch (ActivityNotFoundException localActivityNotFoundException)
          {
            // The fallback takes priority over the direct WallpaperManager write.
            if (WallpaperSupport.hasFallback())
            {
              WallpaperSupport.launchFallback(this);
              return;
            }
            try
            {
              if (assetPath != "")
              {
                try
                {
                  this.wallpaperPending = true;
                  InputStream localInputStream = getResources().getAssets().open(assetPath);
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
                  Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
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

  /**
   * Scroll-state changes need no handling here.
   */
  @Override
  public final void onPageScrollStateChanged(int state)
  {
  }

  /**
   * During a swipe, the page leaving view (position) and the page entering it (position+1) both
   * get the current caption state without animation.
   */
  @Override
  public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
  {
    refreshPage(position, this.captionVisible, false);
    refreshPage(position + 1, this.captionVisible, false);
  }

  @Override
  public final void onPageSelected(int position)
  {
    this.pager.pageState = null;
    refreshPage(position, this.captionVisible, false);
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

  /**
   * Maps each unpinned detail style to its pinned counterpart and returns any other style
   * unchanged.
   */
  @Override
  protected int getDetailOverridesResId()
  {
    int i = super.getDetailOverridesResId();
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

  /**
   * Group ids match those added in onCreateContextMenu: 1 is wallpaper and 3 is share. Group 2 is
   * consumed with no action, and any other group goes to super.
   */
  @Override
  public boolean onContextItemSelected(MenuItem paramMenuItem)
  {
    int position = this.pager.getCurrentItem();
    if (position != -1)
    {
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
          Intent localIntent = createShareChooser(position);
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

  /**
   * The caption state comes from "CaptionState" in saved state, defaulting to true, or from
   * captionsEnabled on a fresh start. The initial page comes from the "index_position" extra, and
   * a missing value or -1 leaves the pager on the first page.
   */
  @Override
  public void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    setToolbarTitle(R.string.Gallery29648_activity_title);
    boolean visible;
    if (paramBundle != null)
    {
      visible = paramBundle.getBoolean("CaptionState", true);
    }
    else
    {
      visible = this.captionsEnabled;
    }
    this.captionVisible = visible;
    this.captionStore = SettingsStore.getInstance(this);
    IntentFilter localIntentFilter = new IntentFilter("android.intent.action.WALLPAPER_CHANGED");
    // Paired with unregisterReceiver in onDestroy.
    registerReceiver(this.wallpaperReceiver, localIntentFilter);
    this.pagerAdapter = new PhotoPagerAdapter(getSupportFragmentManager());
    this.pager = findViewById(R.id.pager);
    // Converts 16dp to pixels and truncates the result; at a density of 2.0 this gives 32 px.
    int pageMargin = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16.0F, getResources().getDisplayMetrics());
    this.pager.setPageMargin(pageMargin);
    this.pager.setAdapter(this.pagerAdapter);
    this.pager.setOnPageChangeListener(this);
    if (this.useIndexExtra)
    {
      int position = -1;
      Bundle localBundle = getIntent().getExtras();
      if (localBundle != null)
      {
        position = localBundle.getInt("index_position", -1);
      }
      if (position != -1)
        this.pager.setCurrentPage(position, false);
    }
    AdManager.loadBannerAd(this, (LinearLayout)findViewById(R.id.contentAdLayout), AdPlacements.CONTENT);
  }

  /**
   * Adds only the enabled actions, using group ids 1 (wallpaper) and 3 (share), which
   * onContextItemSelected switches on.
   */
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

  /**
   * Removes inflated items whose feature is off. Share is added with id R.id.share so that
   * onOptionsItemSelected can match it.
   */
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
    // Share is added in code rather than from the menu resource.
    if (this.shareEnabled)
    {
      MenuItem localMenuItem1 = paramMenu.add(0, R.id.share, 0, R.string.options_menu_share);
      if (localMenuItem1 != null)
      {
        localMenuItem1.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        if (localMenuItem1 != null)
        {
          localMenuItem1.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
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

  /**
   * Wallpaper and share are routed by item id. The captions item flips captionVisible, animates
   * the change on the current page and applies it without animation to every other fragment still
   * held in the adapter's weak-reference map.
   */
  @Override
  public boolean onOptionsItemSelected(MenuItem paramMenuItem)
  {
    int itemId = paramMenuItem.getItemId();
    if (itemId != R.id.captions)
    {
      switch (itemId)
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
    this.captionVisible = !this.captionVisible;
    int current = this.pager.getCurrentItem();
    refreshPage(current, this.captionVisible, true);
    // Only positions that have been instantiated have map entries; a cleared or collected
    // reference yields null and that page is skipped.
    for (int position = 0; position < this.pagerAdapter.getCount(); position++)
    {
      Fragment localFragment = null;
      WeakReference<Fragment> localWeakReference = this.pagerAdapter.fragments.get(position);
      if (localWeakReference != null)
        localFragment = localWeakReference.get();
      PhotoViewerFragment localPhotoViewerFragment = (PhotoViewerFragment)localFragment;
      if ((position != current) && (localPhotoViewerFragment != null))
        localPhotoViewerFragment.setCaptionVisible(this.captionVisible, false);
    }
    return true;
  }

  @Override
  public void onPause()
  {
    super.onPause();
  }

  /**
   * Code 2 is the wallpaper request; once it is granted, the current page is set. A denial or an
   * empty result does nothing.
   */
  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
  {
    if (requestCode == 2)
    {
      if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED))
        setWallpaper(this.pager.getCurrentItem());
      return;
    }
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }

  @Override
  protected void onRestoreInstanceState(Bundle paramBundle)
  {
    if (paramBundle != null)
    {
      // Defaults to true when the key is missing, matching onCreate.
      this.captionVisible = paramBundle.getBoolean("CaptionState", true);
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
   * Registered for WALLPAPER_CHANGED. It shows the success toast only while wallpaperPending is
   * set, then clears the flag so that later wallpaper changes from elsewhere stay silent.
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
        Toast.makeText(paramContext, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
        Gallery29648_Content.this.wallpaperPending = false;
      }
    }
  }

  /**
   * Builds pages from the photo files, titles and captions arrays. It keeps weak references keyed
   * by position so caption toggling can reach live fragments without keeping them alive.
   */
  public final class PhotoPagerAdapter extends FragmentStatePagerAdapter
  {
    Map<Integer, WeakReference<Fragment>> fragments = new HashMap<>();

    public PhotoPagerAdapter(FragmentManager paramFragmentManager)
    {
      super(paramFragmentManager);
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object)
    {
      super.destroyItem(container, position, object);
      WeakReference<Fragment> localWeakReference1 = this.fragments.get(position);
      // The map entry stays in place, but its reference now returns null.
      if (localWeakReference1 != null)
        localWeakReference1.clear();
    }

    @Override
    public final int getCount()
    {
      // The count is read again from resources on each call.
      return Gallery29648_Content.this.getResources().getStringArray(R.array.Gallery29648_photo_files).length;
    }

    /**
     * Reads the asset path, title and caption at the same index, so the three arrays must be the
     * same length and in the same order; a shorter titles or captions array throws
     * ArrayIndexOutOfBoundsException. The current captionVisible is passed in so new pages match
     * the toggle.
     */
    @Override
    public final Fragment getItem(int position)
    {
      PhotoViewerFragment localPhotoViewerFragment = null;
      Resources localResources = Gallery29648_Content.this.getResources();
      if (localResources != null)
      {
        String[] files = localResources.getStringArray(R.array.Gallery29648_photo_files);
        String[] titles = localResources.getStringArray(R.array.Gallery29648_photo_titles);
        String[] captions = localResources.getStringArray(R.array.Gallery29648_photo_captions);
        if (files != null)
        {
          if (titles == null)
            return null;
          if (captions == null)
            return null;
          String assetPath = "Gallery29648/gallery_0/" + files[position];
          localPhotoViewerFragment = PhotoViewerFragment.newInstance(assetPath, titles[position], captions[position], Gallery29648_Content.this.captionVisible, Gallery29648_Content.this.captionStore);
        }
      }
      return localPhotoViewerFragment;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position)
    {
      // super returns the fragment the FragmentManager still holds, or calls getItem to make one.
      // The old reference for that position is cleared and replaced.
      Object item = super.instantiateItem(container, position);
      if (item != null)
      {
        PhotoViewerFragment localPhotoViewerFragment = (PhotoViewerFragment)item;
        WeakReference<Fragment> localWeakReference1 = this.fragments.get(position);
        if (localWeakReference1 != null)
          localWeakReference1.clear();
        this.fragments.put(position, new WeakReference<Fragment>(localPhotoViewerFragment));
      }
      return item;
    }
  }
}
