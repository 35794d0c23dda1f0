/*
 * Copies a JPEG file into the device image collection in three steps: insert a row, stream the
 * bytes into it, then on Android 10+ clear the pending flag so other apps can see it. The row is
 * first inserted with extra fields from a customizer, and the insert is retried without them if
 * the provider rejects a column. A failed insert returns false before anything is written, and an
 * IOException during writing or publishing deletes the inserted row. After publishing, the row's
 * resolved on-disk path is handed to the media scanner.
 */
package app.livephoto3;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;

import kotlin.io.ByteStreamsKt;
import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import kotlin.io.CloseableKt;
import app.album.repo.NoOpCallback;

/**
 * 把 JPEG 文件写进系统相册 MediaStore。
 * - Android 10+ 用 IS_PENDING 原子写入
 * - I/O 出错自动删除孤儿记录，避免相册出现"幽灵图片"
 */
public final class MediaStoreInserter {

    /**
     * 插入文件到 MediaStore。成功返回 true；失败返回 false。
     * 失败路径会清理已创建的孤儿 MediaStore 记录。
     */
    public static boolean insertIntoMediaStore(File file, Context context) {
        ContentResolver resolver = context.getContentResolver();

        // From Android 10 the primary external volume is named explicitly. Older versions use the
        // legacy external content URI.
        Uri collection = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                ? MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
                : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

        // withPendingForQ true keeps the row hidden until step 3 clears IS_PENDING.
        ContentValues values = buildContentValues(file, true, new NoOpCallback(18));

        Object insertResult;
        try {
            // 第一次尝试带可选字段
            insertResult = resolver.insert(collection, values);
        } catch (Throwable t) {
            insertResult = new Result.Failure(t);
        }

        // The Result pattern: a Failure object carries the exception. Otherwise the variable holds
        // the Uri returned by insert, which may itself be null.
        Throwable ex = (insertResult instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) insertResult).exception : null);
        if (ex != null) {
            // MediaStore 不支持可选字段时降级重试
            try {
                String message = ex.getMessage();
                // Only an IllegalArgumentException whose message contains "Invalid column",
                // ignoring case, is retried. Any other error is rethrown into the catch below and
                // recorded as a failure.
                boolean recoverable = ex instanceof IllegalArgumentException
                        && message != null
                        && StringsKt.contains(message, "Invalid column", true);
                if (!recoverable) throw ex;

                Log.w("MediaStoreExt", "MediaStore 不支持可选字段，降级不写额外列：" + file.getName());
                // The retry passes a null customizer, so only the base columns are written: name
                // and MIME type, plus relative path and pending flag on Android 10+.
                insertResult = resolver.insert(collection,
                        buildContentValues(file, true, null));
            } catch (Throwable t) {
                insertResult = new Result.Failure(t);
            }
        }

        Throwable insertEx = (insertResult instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) insertResult).exception : null);
        if (insertEx != null) {
            Log.e("MediaStoreExt", "插入 MediaStore 记录失败：" + file.getName(), insertEx);
        }

        // A null Uri from insert and a recorded failure both end here with false, before any
        // stream is opened.
        Uri uri = insertResult instanceof Result.Failure ? null : (Uri) insertResult;
        if (uri == null) return false;

        // Step 2: 写入内容
        boolean ok = false;
        try {
            OutputStream out = resolver.openOutputStream(uri);
            if (out != null) {
                try {
                    FileInputStream in = new FileInputStream(file);
                    try {
                        // Copies through an 8192-byte buffer. The nested closeFinally calls close
                        // both streams on success and on error, attaching close failures to the
                        // original throwable.
                        ByteStreamsKt.copyTo(in, out, 8192);
                    } catch (Throwable t) {
                        CloseableKt.closeFinally(in, t);
                        throw t;
                    }
                    CloseableKt.closeFinally(in, null);
                    out.flush();
                } catch (Throwable t) {
                    CloseableKt.closeFinally(out, t);
                    throw t;
                }
                CloseableKt.closeFinally(out, null);
            }

            // Step 3: 发布 IS_PENDING（Android 10+）
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues publish = new ContentValues();
                publish.put(MediaStore.Images.Media.IS_PENDING, 0);
                Unit unit = Unit.INSTANCE;
                resolver.update(uri, publish, null, null);
            }

            ok = true;

            // Step 4: 通知相册客户端实际路径
            String realPath = UriPathResolver.INSTANCE.resolvePath(context, uri);
            File realFile = realPath != null ? new File(realPath) : null;
            if (!Boolean.TRUE) {
                throw new IOException("MediaStore 后处理失败：" + file.getName());
            }
            String scanPath = realFile != null ? realFile.getAbsolutePath() : null;
            if (scanPath != null) {
                MediaScannerConnection.scanFile(context, new String[]{scanPath},
                        new String[]{"image/jpeg"}, null);
            }

        } catch (IOException e) {
            // Only an IOException reaches this handler. Deleting the row keeps a half-written or
            // still-pending entry from staying in the collection.
            Log.e("MediaStoreExt", "写入 MediaStore 失败：" + file.getName(), e);
            // Step 5: 失败清理孤儿记录
            resolver.delete(uri, null, null);
            ok = false;
        }

        return ok;
    }

    /**
     * 构建记录 ContentValues。
     * @param customizer 可选的自定义字段写入器；null 表示不加可选字段。
     */
    public static ContentValues buildContentValues(File file,
                                                    boolean withPendingForQ,
                                                    Function1<? super ContentValues, Unit> customizer) {
        // The base columns are the display name, taken from the file name, and a fixed image/jpeg
        // MIME type. On Android 10+ the item is also placed under DCIM/Camera relative to the
        // volume.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH,
                    Environment.DIRECTORY_DCIM + "/Camera");
            if (withPendingForQ) {
                values.put(MediaStore.Images.Media.IS_PENDING, 1);
            }
        }

        // The customizer runs last, so it can overwrite any base column as well as add new ones.
        if (customizer != null) {
            customizer.invoke(values);
        }

        return values;
    }
}
