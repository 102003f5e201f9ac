package android.app.wallpaper;

/**
 * Robolectric 4.18.1's WallpaperManager shadow names this SDK 36 class, which the SDK 35 runtime
 * lacks; without it WallpaperManager cannot load, nor the wallpaper screens that use it.
 */
public final class WallpaperDescription {
}
