package com.mivorio.dev230101.app306548;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ContextMenu;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Gallery29648 extends MivorioActivity implements IndexItemClickListener {

   // Settings
   private static boolean wallpaperEnabled = !FeatureChecks.isWallpaperDisabled();
   private static boolean shareEnabled = false;
   private static MivorioActivity.ParentChecker appHelper = new MivorioActivity.ParentChecker();

   int themeId = -1;
   private int lastSelected = -1;
   private boolean wallpaperPending = false;
   private final BroadcastReceiver wallpaperReceiver = new WallpaperReceiver();
   private int pendingItemId;
   
   // Define layout variables
   int permissionRequestCode;
   private int columnWidth = 0;
   private int columnCount = 0;
   private int layoutMode = 1;
   protected RecyclerView recyclerView;
   protected RecyclerView.LayoutManager layoutManager;

   // Views
   PhotoAdapter adapter;

   @Override
   public void onIndexItemClick(int photoPosition) {
      Class<?> targetClass;

      // Open the Gallery Content activity
      targetClass = null;
      try {
         targetClass = Class.forName("com.mivorio.dev230101.app306548.Gallery29648_Content");
      } catch (ClassNotFoundException ignored) {

      }

      if (targetClass != null) {
         Intent intent = new Intent(this, targetClass);
         intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
         intent.putExtra("index_position", photoPosition);

         ActivityNavigator.start(this, intent);
      }

   }

   private Uri saveImageToStorage(int position, boolean isWallpaper) {
      // Get the path of the asset
      String photoToSetPath = getAssetPath(position);
      File file = null;
      Uri fileUri = null;

      // Verify the existence of the asset
      if (photoToSetPath != "") {
         fileUri = Uri.parse(photoToSetPath);

         if (fileUri != null) {
            // Use filename from asset as source file name
            String imageFileName = fileUri.getLastPathSegment();

            // Define file prefix and extension
            String prefix = imageFileName;
            // This throws if the name has no period, since lastIndexOf then returns -1.
            String extension = imageFileName.substring(imageFileName.lastIndexOf("."));

            // If this is a wallpaper
            if (isWallpaper) {
               if ((imageFileName == null) || "".equals(imageFileName)) {
                  prefix = "wallpaper";
                  extension = ".jpg";
               } else {
                  // Get the extension from the last period
                  extension = imageFileName.substring(imageFileName.lastIndexOf("."));
                  prefix = "wallpaper";
               }

               // This is not a wallpaper, but some other image
            } else if ((imageFileName == null) || "".equals(imageFileName)) {
               prefix = "image";
               extension = ".jpg";
            }

            // Get the file storage directory
            File directory;
            // getExternalStoragePublicDirectory exists only from API 8, so older versions build
            // the same Pictures path by hand.
            if (Build.VERSION.SDK_INT >= 8) {
               directory = new File(Environment.getExternalStoragePublicDirectory
                       (Environment.DIRECTORY_PICTURES), File.separator + "Space Wallpapers");
            } else {
               directory = new File(Environment.getExternalStorageDirectory() +
                       File.separator + "Pictures" + File.separator + "Space Wallpapers");
            }

            // Create the directory in case it does not exist
            if (!directory.exists()) {
               directory.mkdirs();
            }

            String filePath = directory.getAbsolutePath();

            // Construct a unique name for the file
            if (filePath != null) {
               // Use counting to create a unique filename for the saved photo
               filePath = buildUniqueFilePath(filePath, prefix, extension);
            }

            // If we found a file path, get it as a file
            if (filePath != null) {
               fileUri = Uri.parse(filePath);
               if (fileUri != null) {
                  file = new File(fileUri.getPath());
               }
            } else {
               fileUri = null;
            }

            // If we have a file at this point, save it
            if (file != null) {
               try {
                  // Copy asset data to the file
                  copyAssetToFile(getResources().getAssets().openFd(photoToSetPath), file);

                  // Register the file with the media scanner
                  Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, fileUri);
                  sendBroadcast(intent);
               } catch (IOException e) {
                  e.printStackTrace();
                  // A failed copy leaves no file behind, so no media row or chooser is made for it
                  file.delete();
               }
            }
         }
      }

      return fileUri;
   }

   /**
    * This returns the MediaStore images URI whose DATA column equals the file's absolute path. If
    * there is none, it inserts a row, but only when the file exists. The result is null if the
    * query finds nothing and the file is absent, or if the insert fails.
    */
   private static Uri findOrInsertMediaUri(Context context, File file) {
      Uri mediaUri = null;
      ContentResolver resolver = context.getContentResolver();

      // Construct a query for the provided file
      Cursor cursor =
         resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
              new String[] { MediaStore.Images.ImageColumns._ID },
              MediaStore.Images.ImageColumns.DATA + "=? ",
              new String[] { file.getAbsolutePath() }, null);

      // Only the first matching row is used when several rows share the path.
      if (cursor != null && cursor.moveToFirst()) {
         // We found a match, get the ID
         int columnIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns._ID);
         int id = cursor.getInt(columnIndex);

         // Create a URI for the image from the ID
         Uri editUri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                            String.valueOf(id));

         // Use that URI
         mediaUri = editUri;

         // We did not find a match, insert a row
      } else {
         // If the file exists, create uri and insert record
         if (file.exists()) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
            mediaUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
         }
      }

      if (cursor != null) {
         cursor.close();
      }

      return mediaUri;
   }

   private static String buildUniqueFilePath(String path, String prefix, String extension) {
      int count = 0;
      String filename = prefix + extension;
      File file = new File(path, filename);

      // Increment a count value until a unique filename is formed
      while (file.exists()) {
         count++;
         filename = prefix + count + extension;
         file = new File(path, filename);
      }

      return "file://" + path + File.separator + filename;
   }

   /**
    * Streams are closed in order, input first and then output. A failure closing the input throws
    * before the output is closed.
    */
   private static void copyAssetToFile(AssetFileDescriptor assetFd, File destFile) throws
           IOException {
      InputStream in = null;
      OutputStream out = null;

      // Open streams and copy data between them
      try {
         in = new BufferedInputStream(assetFd.createInputStream());
         out = new BufferedOutputStream(new FileOutputStream(destFile));

         // Closing the buffered output stream flushes it, so the final partial buffer is written
         // only if close succeeds.
         byte[] buffer = new byte[8192];
         int bytesRead;
         while ((bytesRead = in.read(buffer)) != -1) {
            out.write(buffer, 0, bytesRead);
         }
      } catch (IOException e) {
         e.printStackTrace();
         throw e;
      } finally {
         // Close streams
         try {
            if (in != null) {
               in.close();
            }
         } catch (IOException ex) {
            ex.printStackTrace();
            throw ex;
         }

         try {
            if (out != null) {
               out.close();
            }
         } catch (IOException ex) {
            ex.printStackTrace();
            throw ex;
         }
      }
   }

   /**
    * Positions index R.array.Gallery29648_photo_files. The result is the asset-relative path under
    * Gallery29648/gallery_0, or "" for an empty entry. An out-of-range position throws.
    */
   private String getAssetPath(int position) {
      // Get the path of the asset
      final String[] filesToDelete =
              getResources().getStringArray(R.array.Gallery29648_photo_files);
      String photoToSetPath;

      if (!filesToDelete[position].equals("")) {
         photoToSetPath = "Gallery29648/gallery_0" + "/" + filesToDelete[position];
      } else {
         photoToSetPath = "";
      }

      return photoToSetPath;
   }

   private void applyWallpaper(int itemId) {
      if (wallpaperEnabled) {
         // From API 9 on, the image is always saved and handed to a chooser. Only older devices
         // whose helper does not prefer a chooser get a direct setStream call.
         if ((android.os.Build.VERSION.SDK_INT >= 9) || WallpaperSupport.useChooser()) {
            openWallpaperChooser(itemId);
         } else {
            // Get the path of the asset
            String photoToSetPath = getAssetPath(itemId);

            // Verify the existence of the asset
            if (photoToSetPath != "") {
               try {
                  // This is set before the stream is applied so WallpaperReceiver can show the
                  // success toast when the wallpaper-changed broadcast arrives. It is cleared on
                  // failure so a later unrelated change shows no toast.
                  wallpaperPending = true;

                  // Create an input stream from the asset
                  InputStream in = getResources().getAssets().open(photoToSetPath);

                  // Set the wallpaper
                  WallpaperManager wm = WallpaperManager.getInstance(this);
                  try {
                     wm.setStream(in);
                  } finally {
                     in.close();
                  }

                  getActivityTitleForAnalytics();

               } catch (IOException e) {
                  wallpaperPending = false;
                  Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
               }
            }
         }
      }
   }

   private void openWallpaperChooser(int itemId) {
      // Only do this step if wallpaper setting is enabled
      if (wallpaperEnabled) {
         // Get the path of the asset
         String photoToSetPath = getAssetPath(itemId);

         // Verify the existence of the asset
         if (photoToSetPath != "") {
            // wallpaperEnabled is always true here because of the enclosing check, so the file is
            // always saved with the "wallpaper" prefix.
            Uri savedUri = saveImageToStorage(itemId, wallpaperEnabled);

            // Create a media uri
            File file = new File(savedUri.getPath());
            // The chooser needs a MediaStore content URI rather than a file path, so the saved
            // file is looked up or inserted first. Without a media row, no chooser is shown.
            Uri mediaUri = findOrInsertMediaUri(this, file);

            if (mediaUri != null) {
               // Create a chooser to allow setting the wallpaper
               Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
               intent.setDataAndType(mediaUri, "image/*");
               intent.putExtra("mimeType", "image/*");
               intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION |
                       Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
               Intent chooser = Intent.createChooser(intent, getString(R.string.set_as_chooser_title));
               // NEW_TASK is set on the chooser so the target app starts in its own task.
               chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

               getActivityTitleForAnalytics();

               try {
                  startActivity(chooser);
               } catch (ActivityNotFoundException e) {
                  // No application to request set wallpaper is available
                  if (WallpaperSupport.hasFallback()) {
                     WallpaperSupport.launchFallback(this);
                  } else {
                     try {
                        // Verify the existence of the asset
                        if (photoToSetPath != "") {
                           try {
                              wallpaperPending = true;

                              // Create an input stream from the asset
                              InputStream in = getResources().getAssets().open(photoToSetPath);

                              // Set the wallpaper
                              WallpaperManager wm = WallpaperManager.getInstance(this);
                              try {
                                 wm.setStream(in);
                              } finally {
                                 in.close();
                              }

                              getActivityTitleForAnalytics();

                           } catch (IOException e2) {
                              wallpaperPending = false;
                              Toast.makeText(this, R.string.failed_to_set_wallpaper,
                                      Toast.LENGTH_LONG).show();
                           }
                        }
                     } catch (NullPointerException e2) {
                     }
                  }
               }
            }
         }
      }
   }

   public static final class PhotoAdapter extends RecyclerView.Adapter {
      private IndexItemClickListener listener;
      private final LayoutInflater inflater;
      private ImageCache imageLoader = null;
      int thumbnailSize;

      String [] photoFiles;
      Resources resources;
      int photoFilesArrayId = R.array.Gallery29648_photo_index_files;

      public PhotoAdapter(Context context, int thumbnailSize1, IndexItemClickListener listener1) {
         inflater = LayoutInflater.from(context);
         imageLoader = ImageCache.getInstance(context);

         resources = context.getResources();
         photoFiles = resources.getStringArray(photoFilesArrayId);

         thumbnailSize = thumbnailSize1;
         listener = listener1;
      }

      @Override
      public int getItemCount() {
         return photoFiles.length;
      }

      @Override
      public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
         // Thumbnails are loaded from the photo_index_files array, while the menu actions use
         // photo_files. Both arrays are indexed by the same position.
         ThumbnailHolder thumbHolder = (ThumbnailHolder) holder;

         // If the view holder is valid
         if ((thumbHolder != null) && (thumbHolder.thumbnail) != null) {
              final ImageView imageView = thumbHolder.thumbnail;

              final String assetName = "Gallery29648/gallery_0" + "/" + photoFiles[position];
              final AssetImageCallback callback = new AssetImageCallback(imageView, assetName);

              // Tag the view with the asset being loaded
              thumbHolder.thumbnail.setTag(assetName);

              // Get the image for this view
              BitmapDrawable drawable = imageLoader.getDrawable(assetName, callback);

              if (drawable != null) {
                 // And set the image for this view
                  thumbHolder.thumbnail.setImageDrawable(drawable);

                  // Null out any existing image tag in the view
                  thumbHolder.thumbnail.setTag(null);
              }
         }
      }

      @Override
      public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
         View view =
                 LayoutInflater.from(parent.getContext()).inflate(R.layout.index_grid_entry,
                                                                  parent, false);

         return new ThumbnailHolder(view, thumbnailSize, listener);
      }

      public static final class ThumbnailHolder extends RecyclerView.ViewHolder implements
              View.OnClickListener, View.OnCreateContextMenuListener {
         private IndexItemClickListener clickListener;
         ImageView thumbnail = null;

         public ThumbnailHolder(View thumbnailItem, int thumbnailSize, IndexItemClickListener listener) {
            super(thumbnailItem);
            clickListener = listener;
            thumbnailItem.setOnClickListener(this);

            // Only use context menu if wallpaper setting is enabled, or if sharing is enabled
            if (wallpaperEnabled || shareEnabled) {
               thumbnailItem.setOnCreateContextMenuListener(this);
            }

            // Get a reference to the image
            thumbnail = (ImageView) thumbnailItem.findViewById(R.id.thumbnail);

            // Set the image layout
            if (thumbnail != null) {
               LinearLayout.LayoutParams lp =
                  new LinearLayout.LayoutParams(thumbnailSize, thumbnailSize);
               thumbnail.setLayoutParams(lp);
            }
         }

         @Override
         public void onClick(View v) {
            if (clickListener != null) {
               // This may be -1 (NO_POSITION) when the holder is being rebound or removed. The
               // value is passed on unchecked.
               final int position = getAdapterPosition();
               clickListener.onIndexItemClick(position);
            }
         }

         @Override
         public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
            int position = getAdapterPosition();
            menu.setHeaderTitle(R.string.photo_context_menu_title);

            // If wallpaper setting is enabled add menu option
            if (wallpaperEnabled) {
               // The adapter position is stored as the item id, which onContextItemSelected reads
               // back.
               menu.add(1, position, 0, R.string.photo_context_menu_wallpaper);
            }

            // If sharing is enabled, add menu option
            if (shareEnabled) {
               menu.add(3, position, 0, R.string.photo_context_menu_share);
            }
         }
      }
   }

   // Check for activity context menu
   @Override
   public boolean onContextItemSelected(MenuItem item) {

      // Get the selected item id
      int itemId = item.getItemId();

      // The menu item id carries the adapter position set in onCreateContextMenu. -1 is the value
      // getAdapterPosition returns when a holder has no position, so such items go to the
      // superclass.
      if (itemId != -1) {
         // Do operation based on context menu type
         switch (item.getGroupId()) {

            // Group 1 is the wallpaper entry and group 3 the share entry, matching the group ids
            // used in ThumbnailHolder.onCreateContextMenu.
            case 1:
               // Handle the wallpaper option
               if (wallpaperEnabled) {
                  // This must match the case in onRequestPermissionsResult. The item is stored
                  // because the permission result arrives later, in a separate callback.
                  permissionRequestCode = 2;
                  pendingItemId = itemId;

                  // If we do not have permission to write to external storage
                  if (android.support.v4.content.ContextCompat.
                       checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                            PackageManager.PERMISSION_GRANTED) {

                     // Determine if we should show a user prompt
                     if (ActivityCompat.shouldShowRequestPermissionRationale(
                             this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                        // Present a message explaining why we want permission
                        String message = getString(R.string.file_save_permission_request);
                        DialogInterface.OnClickListener clickListener =
                           new DialogInterface.OnClickListener() {
                              @Override
                              public void onClick(DialogInterface dialog, int which) {
                                 // -1 is DialogInterface.BUTTON_POSITIVE. The same listener is
                                 // attached to both buttons, so only the positive one requests
                                 // permission.
                                 if (which == DialogInterface.BUTTON_POSITIVE) {
                                    // Request permissions from the user
                                    ActivityCompat.requestPermissions(Gallery29648.this, new String[]
                                            {Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                            permissionRequestCode);
                                 }
                              }
                           };

                        new android.support.v7.app.AlertDialog.Builder(this).setMessage(message).setPositiveButton(android.R.string.ok, clickListener).setNegativeButton(android.R.string.cancel, clickListener).create().show();
                     } else {
                        // Request permissions from the user
                        ActivityCompat.requestPermissions(this,
                             new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
                              permissionRequestCode);
                     }
                  } else {
                     applyWallpaper(itemId);
                  }
               }
               break;

            case 3:
               // Handle the share option
               Intent intent = null;

               if (shareEnabled) {
                  intent = new Intent(Intent.ACTION_SEND);
                  // The stream is declared as JPEG whatever the real extension of the asset is.
                  intent.setType("image/jpeg");

                  // Get the path of the asset
                  String photoToSharePath = getAssetPath(itemId);

                  // Verify the existence of the asset
                  if (photoToSharePath != "") {
                     // Use the asset provider's content URI for the photo we want to send
                     intent.putExtra(Intent.EXTRA_STREAM, Uri.parse
                          ("content://com.mivorio.dev230101.app306548.provider" +
                          ".FileAssetProvider/" + photoToSharePath));

                     intent = Intent.createChooser(intent, getString(R.string.share_using));
                  } else {
                     intent = null;
                  }
               }

                  // Launch the intent
               if (intent != null) {
                  startActivity(intent);
               }
               break;

            case 2:
               // Do nothing with this
                  break;
            default:
               // Default processing
               return super.onContextItemSelected(item);
         }

         // Tell the system we processed the request
         return true;
      } else {
         return super.onContextItemSelected(item);
      }
   }

   @Override
   protected String getActivityTypeForAnalytics() {
      return "Photo Index";
   }

   @Override
   protected String getActivityTitleForAnalytics() {
      return getString(R.string.Gallery29648_activity_title);
   }

   @Override
   protected boolean isDetailActivity() {
      return false;
   }

   @Override
   protected boolean isToolbarEnabled() {
      return true;
   }

   @Override
   protected boolean getHandleCustomWindowColor() {
      return false;
   }

   @Override
   public String[] getParentClassNamesArray() {
      return getResources().getStringArray(R.array.activity_000_classes);
   }

   @Override
   protected boolean isParentReachable() {
      return appHelper.isReachable(this, "material");
   }

   @Override
   protected void setContentView() {
      setContentView(R.layout.photo_index_main);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);

      // Register the wallpaper change receiver
      IntentFilter filter = new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED);
      // This is paired with unregisterReceiver in onDestroy. Both must stay in matching lifecycle
      // methods, or the receiver leaks or unregistering throws.
      registerReceiver(wallpaperReceiver, filter);

      // Get the theme ID
      if (themeId == -1) {
         themeId = ThemeHelper.getThemeId(this);
      }

      setToolbarTitle(R.string.Gallery29648_activity_title);

      // Define RecyclerView to generate a thumbnails grid
      recyclerView = (RecyclerView) findViewById(R.id.recycler);

      if (recyclerView != null) {
         WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
         Display display = wm.getDefaultDisplay();

         // Get the smaller of display width or height
         int smallSize = Math.min(display.getWidth() / 3, display.getHeight() / 3);
         columnWidth = smallSize;

         // Integer division happens before the cast, so this is the whole number of columns, and
         // the check below rounds it up when the width does not divide evenly. For a 1080x1920
         // display, smallSize is min(360, 640) = 360, giving 3 columns of 360 pixels.
         double calcColumns = (double) (display.getWidth() / smallSize);
         if (calcColumns < ((double) display.getWidth() / smallSize)) {
            calcColumns += 1;
         }

         // Number of columns that fit the display width
         columnCount = (int) calcColumns;

         // Number of pixels to be used for a column
         columnWidth = display.getWidth() / columnCount;

         recyclerView.setHasFixedSize(true);

         switch (layoutMode) {
            case 0:
               layoutManager = new LinearLayoutManager(this);
               break;

            case 1:
               layoutManager = new GridLayoutManager(this, columnCount);
               break;

            default:
               layoutManager = new LinearLayoutManager(this);
         }

         recyclerView.setLayoutManager(layoutManager);

         // Specify the adapter
         adapter = new PhotoAdapter(this, columnWidth, this);

         // Add an item spacing if using grid layout
         if (layoutMode == 1) {
            // Define item decoration size for spacing
            SpacingItemDecoration decoration = new SpacingItemDecoration(this, 4.0F);
            recyclerView.addItemDecoration(decoration);
         }

         recyclerView.setAdapter(adapter);
      }

      // Load any ads defined for this screen
      LinearLayout layout = (LinearLayout) findViewById(R.id.contentAdLayout);
      AdManager.loadBannerAd(this, layout, AdPlacements.CONTENT);
   }

   @Override
   public void onDelayedAdLoad() {
      super.onDelayedAdLoad();

      // Load any ads defined for this screen
      LinearLayout layout = (LinearLayout) findViewById(R.id.contentAdLayout);
      AdManager.loadBannerAd(this, layout, AdPlacements.CONTENT);
   }

   @Override
   public boolean onCreateOptionsMenu(Menu menu) {
      return super.onCreateOptionsMenu(menu);
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      return super.onOptionsItemSelected(item);
   }

   @Override
   public void onStart() {
      super.onStart();
   }

   @Override
   public void onBackPressed() {
      super.onBackPressed();
   }

   @Override
   public void onResume() {
      super.onResume();
   }

   @Override
   public void onPause() {
      super.onPause();
   }

   @Override
   public void onStop() {
      super.onStop();
   }

   @Override
   public void onDestroy() {
      super.onDestroy();

      unregisterReceiver(wallpaperReceiver);
   }

   @Override
   public void onRequestPermissionsResult(int requestCode, String permissions[], int[]
                                          grantResults) {
      switch (requestCode) {
         case 2: {
            // If granted
            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
               // This uses the item stored when the wallpaper menu option was chosen. A denial or
               // an empty result, such as a cancelled request, does nothing.
               applyWallpaper(pendingItemId);
            }
            return;
         }

         default:
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
      }
   }

   final class WallpaperReceiver extends  BroadcastReceiver {
      @Override
      public void onReceive(Context context, Intent intent) {
         // Only wallpaper changes started by this activity show the toast. Other wallpaper changes
         // are ignored.
         if (wallpaperPending) {
            Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
            wallpaperPending = false;
         }
      }
   }

}
