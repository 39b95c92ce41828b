// Robolectric 4.18.1's ShadowWallpaperManager names this Android 16 class, which SDK 35's
// framework lacks; this empty class lets that shadow load, so WallpaperManager works in tests.
package android.app.wallpaper;

/**
 * Must keep this exact package and name for the shadow to find it.
 */
public final class WallpaperDescription {
}
