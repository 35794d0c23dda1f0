/*
 * Decodes sticker Bitmaps from app assets and keeps shared static tools for asynchronous work: a
 * 32 MB LruCache sized by byte count, a single-thread executor built with NamedThreadFactory kind
 * 0, and a Handler bound to the main looper. decodeAsset runs on the caller's thread. It reports a
 * missing asset or an out-of-memory failure by returning null, and it empties the cache in the
 * second case.
 */
package sticker;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.LruCache;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 为拼图贴纸提供异步 Bitmap 解码与缓存。
 */
public final class StickerImageLoader {

    private static final String TAG = "StickerImageLoader";

    public static final LruCache<String, Bitmap> bitmapCache = new LruCache<String, Bitmap>(32 * 1024 * 1024) {
        @Override
        public final int sizeOf(String key, Bitmap value) {
            // Entries are sized by Bitmap byte count, so the 33554432 limit is in bytes. For
            // example, a 1000x1000 ARGB_8888 bitmap counts 4000000, so about eight of them fit.
            return value.getByteCount();
        }
    };
    /**
     * One worker thread, so submitted decodes run one at a time in submission order.
     */
    public static final ExecutorService decodeExecutor = Executors.newSingleThreadExecutor(new NamedThreadFactory(0));
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 从 assets 目录解码贴纸 Bitmap。
     *
     * @param context   提供 Asset 读取能力的 Context
     * @param assetPath 相对于 assets 根目录的路径
     * @return 解码成功的 Bitmap；失败返回 null
     */
    public static Bitmap decodeAsset(Context context, String assetPath) {
        AssetManager assetManager = context.getApplicationContext().getAssets();
        try {
            InputStream inputStream = assetManager.open(assetPath);
            Bitmap bitmap;
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                // decodeStream returns null when the data cannot be decoded, and that null is
                // passed back to the caller unchanged.
                bitmap = BitmapFactory.decodeStream(inputStream, null, options);
            } catch (Throwable t) {
                // The stream is closed before the failure is rethrown, with any close failure
                // attached to it as suppressed. An IOException or OutOfMemoryError from decoding
                // still reaches the handlers below.
                kotlin.io.CloseableKt.closeFinally(inputStream, t);
                throw t;
            }
            kotlin.io.CloseableKt.closeFinally(inputStream, null);
            return bitmap;
        } catch (IOException e) {
            // Also covers an asset that exists but cannot be opened.
            Log.w(TAG, "sticker asset missing: " + assetPath, e);
            return null;
        } catch (OutOfMemoryError e) {
            Log.w(TAG, "sticker decode OOM: " + assetPath, e);
            // Clears every cached bitmap to drop the cache's references before giving up; the
            // failed decode is not retried.
            bitmapCache.evictAll();
            return null;
        }
    }
}
