/*
 * Remembers the last edited image two ways, as a persisted content URI in CounterStore and as a
 * JPEG copy in the app's files directory. restoreLastImage prefers the URI and falls back to the
 * file copy. cacheImage writes that copy, retrying at half size when memory runs out.
 */
package knit;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import app.knit2.EditorAction2;

import log.Logger2;

import storage.CounterStore;

import com.soltarex.dooo0t.knit.screen.KnitEditorActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class KnitPreviewCache {
    private static final String TAG = "SampleApp";
    private static final String SUBTAG = "KnitRestore";

    // ─── 图片 URI 持久化 ─────────────────────────────────────────────

    public static void persistImageUri(KnitEditorActivity activity, Uri uri) {
        // 持久化 URI 权限
        if (kotlin.jvm.internal.Intrinsics.areEqual(uri.getScheme(), "content")) {
            try {
                // Only content URIs can hold persistable grants; a SecurityException is logged and
                // the URI is still stored and imported.
                activity.getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Logger2.debug(TAG + SUBTAG, "takePersistableUriPermission 成功: " + uri);
            } catch (SecurityException e) {
                Logger2.debug(TAG + SUBTAG, "takePersistableUriPermission 失败: " + e.getMessage());
            }
        }
        // 持久化 URI
        String uriString = uri.toString();
        // A null string is stored as empty, which restoreLastImage reads as no saved URI.
        CounterStore.getInstance().putString(COUNTER_KEY_LAST_URI, uriString == null ? "" : uriString);
        // 加载图片
        activity.imageImporterLazy.getValue().importImage(uri, new KnitResultHandler(activity, 1));
    }

    // ─── 图片恢复 ─────────────────────────────────────────────────

    public static void restoreLastImage(KnitEditorActivity activity) {
        // An image already shown wins, so restore never replaces the current preview.
        if (activity.draft.previewBitmap != null) {
            Logger2.debug(TAG + SUBTAG, "restoreKnitLastImageIfNeeded: previewBitmap 已存在，跳过恢复");
            return;
        }

        String uriString = CounterStore.getInstance().getString(COUNTER_KEY_LAST_URI, "");
        // Empty means no URI was saved or it was cleared earlier, so the file cache is tried
        // instead.
        if (uriString.length() == 0) uriString = null;
        Logger2.debug(TAG + SUBTAG, "restoreKnitLastImageIfNeeded: lastUri=" + uriString);

        if (uriString != null) {
            Uri uri = Uri.parse(uriString);
            boolean canRead = false;
            try {
                // The probe opens and closes a stream only to test access. Any exception,
                // including a revoked permission or a deleted document, counts as unreadable.
                InputStream stream = activity.getContentResolver().openInputStream(uri);
                if (stream != null) stream.close();
                canRead = true;
            } catch (Exception e) {
                canRead = false;
            }
            if (canRead) {
                Logger2.debug(TAG + SUBTAG, "restoreKnitLastImageIfNeeded: URI 可读，走 URI 恢复");
                // Re-enters the normal import path, which also re-takes the permission and
                // re-stores the same URI string.
                persistImageUri(activity, uri);
                return;
            } else {
                Logger2.debug(TAG + SUBTAG, "restoreKnitLastImageIfNeeded: URI 不可读，清除 URI 缓存");
                // Clearing the key makes the next restore skip straight to the file cache.
                CounterStore.getInstance().putString(COUNTER_KEY_LAST_URI, "");
            }
        }

        // 从文件缓存恢复
        Logger2.debug(TAG + SUBTAG, "restoreKnitLastImageIfNeeded: 尝试从文件缓存恢复");
        File cacheFile = getCacheFile(activity);
        if (!cacheFile.exists()) {
            Logger2.debug(TAG + SUBTAG, "restoreKnitFromCacheFile: 缓存文件不存在");
            return;
        }

        Bitmap bitmap = null;
        try {
            // An OutOfMemoryError while decoding is logged and leaves bitmap null, which ends the
            // restore below.
            bitmap = BitmapFactory.decodeFile(cacheFile.getAbsolutePath());
        } catch (OutOfMemoryError e) {
            Logger2.debug(TAG + SUBTAG, "decodeKnitPreviewCacheFile OOM: size=" + cacheFile.length() / 1024 + "KB, " + e.getMessage());
        }

        if (bitmap == null) {
            Logger2.debug(TAG + SUBTAG, "restoreKnitFromCacheFile: decodeFile 失败，文件可能损坏 size=" + (cacheFile.length() / 1024) + "KB");
            return;
        }

        Logger2.debug(TAG + SUBTAG, "restoreKnitFromCacheFile: 恢复成功 " + bitmap.getWidth() + "x" + bitmap.getHeight());
        // The loaded image is dispatched first, then the saved state is restored on that same
        // bitmap with a brush-stroke builder.
        activity.getViewModel().handleIntent(new EditorAction2.ImageLoaded(bitmap, "bedroom"));
        activity.getViewModel().restoreSavedState(bitmap, new KnitColorCallback(activity, 0));
    }

    // ─── 缓存文件 ─────────────────────────────────────────────────

    private static final String COUNTER_KEY_LAST_URI = "_knit_last_image_uri";

    /**
     * Overwrites the single cache file with the bitmap as JPEG at quality 90. Failures are only
     * logged, so the caller never sees an exception from here.
     */
    public static void cacheImage(KnitEditorActivity activity, Bitmap bitmap) {
        try {
            FileOutputStream fos = new FileOutputStream(getCacheFile(activity));
            try {
                // If compress throws, closeFinally closes the stream, adds any close failure to
                // the original, and the original is rethrown to the catches below.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            } catch (Throwable t) {
                // 出错时关闭流并附上原异常
                try { throw t; } finally { kotlin.io.CloseableKt.closeFinally(fos, t); }
            }
            kotlin.io.CloseableKt.closeFinally(fos, null);
            // The size is read back from disk, so the log shows the real compressed file size.
            long sizeKb = getCacheFile(activity).length() / 1024;
            Logger2.debug(TAG + SUBTAG, "cacheKnitPreviewImage 成功: " + bitmap.getWidth() + "x" + bitmap.getHeight() + ", file=" + sizeKb + "KB");
        } catch (OutOfMemoryError e) {
            // 内存不足时改存半尺寸图片
            Logger2.debug(TAG + SUBTAG, "cacheKnitPreviewImage OOM, 降级半尺寸: " + bitmap.getWidth() + "x" + bitmap.getHeight() + ", " + e.getMessage());
            Bitmap scaled = null;
            try {
                // Integer halving: a 4000x3000 bitmap is saved as 2000x1500 at quality 80. A 1x1
                // bitmap becomes 0x0, which createScaledBitmap rejects with the
                // IllegalArgumentException caught below.
                scaled = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 2, bitmap.getHeight() / 2, true);
                FileOutputStream fos = new FileOutputStream(getCacheFile(activity));
                try {
                    scaled.compress(Bitmap.CompressFormat.JPEG, 80, fos);
                } catch (Throwable t) {
                    try { throw t; } finally { kotlin.io.CloseableKt.closeFinally(fos, t); }
                }
                kotlin.io.CloseableKt.closeFinally(fos, null);
                Logger2.debug(TAG + SUBTAG, "cacheKnitPreviewImageScaled 成功: " + scaled.getWidth() + "x" + scaled.getHeight());
            } catch (OutOfMemoryError e2) {
                Logger2.debug(TAG + SUBTAG, "cacheKnitPreviewImageScaled OOM: " + e2.getMessage());
            } catch (IOException e3) {
                Logger2.debug(TAG + SUBTAG, "cacheKnitPreviewImageScaled 写文件失败: " + e3.getMessage());
            } catch (IllegalArgumentException e4) {
                Logger2.debug(TAG + SUBTAG, "cacheKnitPreviewImageScaled 失败: " + e4.getMessage());
            } finally {
                // Frees the scaled copy on every path but never recycles the caller's bitmap, even
                // if scaling hands back the source.
                if (scaled != null && scaled != bitmap && !scaled.isRecycled()) {
                    scaled.recycle();
                }
            }
        } catch (IOException e) {
            // Also covers the stream constructor failing, since FileNotFoundException is an
            // IOException.
            Logger2.debug(TAG + SUBTAG, "cacheKnitPreviewImage 写文件失败: " + e.getMessage());
        } catch (IllegalStateException e) {
            Logger2.debug(TAG + SUBTAG, "cacheKnitPreviewImage 失败: " + e.getMessage());
        }
    }

    public static File getCacheFile(KnitEditorActivity activity) {
        // One fixed file name in internal storage, so each cache write replaces the previous copy.
        return new File(activity.getFilesDir(), "knit_preview_cache.jpg");
    }
}
