package com.google.gson.internal;

import cache.DiskLruCache;

/**
 * The app's own holder (not Gson's) of the one image disk cache: ImageCacheManager sets it, the
 * image URL lookups read it and stay empty until it is set.
 */
public final class d {
    public static DiskLruCache a;

    private d() {
    }
}
