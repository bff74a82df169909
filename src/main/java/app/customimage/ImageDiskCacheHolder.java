package app.customimage;

import cache.DiskLruCache;

/**
 * The app's own holder of the one image disk cache: ImageCacheManager sets it, the
 * image URL lookups read it and stay empty until it is set.
 */
public final class ImageDiskCacheHolder {
    public static DiskLruCache staticDiskLruCache;

    private ImageDiskCacheHolder() {
    }
}
