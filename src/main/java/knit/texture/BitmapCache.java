package knit.texture;

/**
 * The capacity is about 24 MB, for example sixty-one 320x320 ARGB_8888 bitmaps at 400 KB each.
 */
public final class BitmapCache {
    // Capacity in kilobytes, see BitmapLruCache.sizeOf.
    public final BitmapLruCache cache = new BitmapLruCache(24576);
}
