/*
 * Maps a Uri to a filesystem path. A file Uri returns its path directly, and any other Uri is
 * queried for the media store DATA column, using the first row. A thrown error, a null cursor, a
 * missing column, no rows or an empty value all yield null, so callers only need a null check.
 */
package app.livephoto3;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.Closeable;

import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;
import kotlin.io.CloseableKt;

/**
 * 把 content:// Uri 解析成实际文件路径。
 */
public final class UriPathResolver {

    public static final UriPathResolver INSTANCE = new UriPathResolver();

    /** 先看 scheme 是不是 file → 是则取 path；否则查 MediaStore 返回 DATA 列 */
    public static String resolvePath(Context context, Uri uri) {
        if (Intrinsics.areEqual(uri.getScheme(), "file")) {
            return uri.getPath();
        }

        Object r;
        try {
            Cursor cursor = context.getContentResolver().query(
                    uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor == null) {
                r = null;
            } else {
                Closeable closeable = (Closeable) cursor;
                try {
                    Cursor cr = (Cursor) closeable;
                    int idx = cr.getColumnIndex(MediaStore.Images.Media.DATA);
                    String path = null;
                    if (idx >= 0 && cr.moveToFirst()) {
                        String datum = cr.getString(idx);
                        // An empty string is treated as no path. A null value fails on length()
                        // and is caught below, which also gives null.
                        path = datum.length() > 0 ? datum : null;
                    }
                    r = path;
                } catch (Throwable t) {
                    CloseableKt.closeFinally(closeable, t);
                    throw t;
                }
                CloseableKt.closeFinally(closeable, null);
            }
        } catch (Throwable t) {
            r = new Result.Failure(t);
        }

        return (String) (r instanceof Result.Failure ? null : r);
    }
}
