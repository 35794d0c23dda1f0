/*
 * Detects photos that carry an embedded MP4 and opens a stream positioned at that video.
 * isBrataVio first asks MediaStore for its motion photo flag on Android 12 and later, then falls
 * back to reading the whole file and calling findVideoOffset. openVideoStream reads the bytes the
 * same two ways, resolved file path first and ContentResolver stream second, then skips to the
 * offset findVideoOffset returns. findVideoOffset tries the XMP MicroVideoOffset value before a
 * backward scan for FTYP_TAG, and uses indexOf to locate the XMP key. Failures are caught, logged
 * and turned into false or null rather than thrown.
 */
package app.livephoto3;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;

public final class BrataVioParser {
    /**
     * Four tag bytes, set in the static block, that findVideoOffset expects four bytes past a
     * candidate box start.
     */
    public static final byte[] FTYP_TAG;
    public static final BrataVioParser INSTANCE;
    
    // Returns the offset of the embedded MP4 inside the photo bytes, or -1 if there is none
    public static long findVideoOffset(final byte[] bytes) {
        int videoOffset;
        // The key is matched as raw UTF-8 bytes, so the XMP packet is never decoded; the value
        // begins right after the key's opening quote.
        final byte[] microVideoOffset = "MicroVideoOffset=\"".getBytes(kotlin.text.Charsets.UTF_8);
        final int indexOf = indexOf(bytes, microVideoOffset);
        if (indexOf >= 0) {
            final int valueStart = indexOf + microVideoOffset.length;
            int valueEnd;
            // The value runs to the next byte 34 or to the end of the array; a value that is not a
            // whole number, such as an empty one, makes toIntOrNull return null and videoOffset
            // -1.
            for (valueEnd = valueStart; valueEnd < bytes.length && bytes[valueEnd] != 34; ++valueEnd) {}
            final Integer parsed = kotlin.text.StringsKt.toIntOrNull(new String(bytes, valueStart, valueEnd - valueStart, kotlin.text.Charsets.UTF_8));
            if (parsed != null) {
                videoOffset = parsed;
            }
            else {
                videoOffset = -1;
            }
        }
        else {
            videoOffset = -1;
        }
        final byte[] ftypTag = BrataVioParser.FTYP_TAG;
        // The XMP offset counts back from the end of the file; the ftyp tag follows the 4-byte box size
        if (videoOffset > 0 && videoOffset < bytes.length) {
            // Example: a 5000-byte file with MicroVideoOffset 1200 gives candidate 3800, so bytes
            // 3804 to 3807 must equal the tag; 0, negative values and values not below the length
            // go straight to the scan.
            final long candidateOffset = bytes.length - videoOffset;
            final int boxStart = (int)candidateOffset;
            // boxStart + 7 < length keeps all four tag reads inside the array.
            if (boxStart + 7 < bytes.length && bytes[boxStart + 4] == ftypTag[0] && bytes[boxStart + 5] == ftypTag[1] && bytes[boxStart + 6] == ftypTag[2]) {
                if (bytes[boxStart + 7] == ftypTag[3]) {
                    return candidateOffset;
                }
            }
        }
        // Otherwise scan backwards for the ftyp tag
        for (int i = bytes.length - 8; 1 < i; --i) {
            // Walking down from length - 8, the first hit is the tag nearest the end of the file;
            // boxStart must be above 0, so a tag starting at index 4 or lower is never accepted.
            if (bytes[i] == ftypTag[0] && bytes[i + 1] == ftypTag[1] && bytes[i + 2] == ftypTag[2] && bytes[i + 3] == ftypTag[3]) {
                final int boxStart = i - 4;
                if (boxStart > 0) {
                    return boxStart;
                }
            }
        }
        return -1L;
    }
    
    /**
     * Naive search returning the first index where pattern occurs in array, or -1; a pattern
     * longer than array gives -1 and an empty pattern gives 0. Each failed match restarts one byte
     * later, so the cost is up to array length times pattern length.
     */
    public static int indexOf(final byte[] array, final byte[] pattern) {
        final int lastStart = array.length - pattern.length;
        if (lastStart >= 0) {
            int start = 0;
            outer:
            while (true) {
                final int length = pattern.length;
                for (int i = 0; i < length; ++i) {
                    if (array[start + i] != pattern[i]) {
                        if (start != lastStart) {
                            ++start;
                            continue outer;
                        }
                        return -1;
                    }
                }
                return start;
            }
        }
        return -1;
    }
    
    /**
     * Returns true on a MediaStore motion photo flag of 1 or when findVideoOffset finds an offset
     * in the file's bytes; a failed query or unreadable bytes are logged, not thrown.
     */
    public static boolean isBrataVio(final Context context, final Uri uri) {
        // Android 12+ exposes the motion photo flag through MediaStore
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            Object queryResult;
            try {
                final Cursor cursor = context.getContentResolver().query(uri, new String[] { "is_motion_photo" }, null, null, null);
                boolean flagged;
                if (cursor == null) {
                    flagged = false;
                }
                else {
                    try {
                        // Only a first row whose first column is exactly 1 counts; an empty cursor
                        // gives false, and the cursor is closed on both the normal and the
                        // throwing path.
                        flagged = cursor.moveToFirst() && cursor.getInt(0) == 1;
                    }
                    catch (Throwable t) {
                        kotlin.io.CloseableKt.closeFinally(cursor, t);
                        throw t;
                    }
                    kotlin.io.CloseableKt.closeFinally(cursor, null);
                }
                queryResult = flagged;
            }
            catch (Throwable t) {
                // Query errors are wrapped as a Result failure so they are logged below and
                // treated as false, which lets the byte check still run.
                queryResult = new kotlin.Result.Failure(t);
            }
            final Throwable exceptionOrNull = (queryResult instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) queryResult).exception : null);
            if (exceptionOrNull != null) {
                Log.w("GenericBrataVioParser", "isBrataVio: MediaStore 查询失败 uri=" + uri + ", err=" + exceptionOrNull.getMessage());
            }
            if ((Boolean)((queryResult instanceof kotlin.Result.Failure) ? Boolean.FALSE : queryResult)) {
                uri.toString();
                return true;
            }
        }
        Object readResult;
        try {
            readResult = null;
            // The resolved path is tried first; the ContentResolver stream is used only when the
            // path is null, missing or unreadable. A throw while reading the file ends the whole
            // attempt as a failure without trying the stream.
            final String resolvePath = UriPathResolver.resolvePath(context, uri);
            if (resolvePath != null) {
                final File file = new File(resolvePath);
                readResult = (file.exists() && file.canRead()) ? kotlin.io.FilesKt.readBytes(file) : null;
            }
            if (readResult == null) {
                final InputStream openInputStream = context.getContentResolver().openInputStream(uri);
                if (openInputStream != null) {
                    try {
                        readResult = kotlin.io.ByteStreamsKt.readBytes(openInputStream);
                    }
                    catch (Throwable t) {
                        kotlin.io.CloseableKt.closeFinally(openInputStream, t);
                        throw t;
                    }
                    kotlin.io.CloseableKt.closeFinally(openInputStream, null);
                }
            }
        }
        catch (Throwable t) {
            readResult = new kotlin.Result.Failure(t);
        }
        final Throwable readError = (readResult instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) readResult).exception : null);
        if (readError != null) {
            Log.w("GenericBrataVioParser", "isBrataVio: 读取字节失败 uri=" + uri + ", err=" + readError.getMessage());
        }
        final byte[] bytes = (byte[])((readResult instanceof kotlin.Result.Failure) ? null : readResult);
        if (bytes == null) {
            Log.w("GenericBrataVioParser", "isBrataVio: bytes=null, uri=" + uri);
            return false;
        }
        // Detection loads the whole file into memory; any offset, including one from the backward
        // scan, counts as a match.
        final boolean found = findVideoOffset(bytes) >= 0L;
        uri.toString();
        return found;
    }
    
    /**
     * Returns a stream over the whole photo skipped forward to the video offset, so reading it
     * yields the bytes from the video start to the end of the file; returns null when no bytes can
     * be read, no offset is found or anything throws.
     */
    public static InputStream openVideoStream(final Context context, final Uri uri) {
        Object result;
        try {
            byte[] bytes = null;
            final String resolvePath = UriPathResolver.resolvePath(context, uri);
            if (resolvePath != null) {
                final File file = new File(resolvePath);
                if (file.exists() && file.canRead()) {
                    Object failure;
                    // Unlike isBrataVio, a failed file read here is caught on its own and leaves
                    // bytes null, so the ContentResolver stream is still tried.
                    try {
                        failure = kotlin.io.FilesKt.readBytes(file);
                    }
                    catch (final Throwable t) {
                        failure = new kotlin.Result.Failure(t);
                    }
                    final Throwable exceptionOrNull = (failure instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) failure).exception : null);
                    if (exceptionOrNull != null) {
                        Log.w("GenericBrataVioParser", "openVideoStream: File.readBytes 失败 path=" + resolvePath + ", err=" + exceptionOrNull.getMessage());
                    }
                    bytes = (byte[])((failure instanceof kotlin.Result.Failure) ? null : failure);
                }
                else {
                    Log.w("GenericBrataVioParser", "openVideoStream: File 不可读 path=" + resolvePath + " exists=" + file.exists() + " canRead=" + file.canRead() + ", 降级 ContentResolver");
                    bytes = null;
                }
            }
            if (bytes == null) {
                final InputStream openInputStream = context.getContentResolver().openInputStream(uri);
                if (openInputStream == null) {
                    Log.w("GenericBrataVioParser", "openVideoStream: 读取字节全部失败 uri=" + uri + " realPath=" + resolvePath);
                    return null;
                }
                try {
                    bytes = kotlin.io.ByteStreamsKt.readBytes(openInputStream);
                }
                catch (Throwable t) {
                    kotlin.io.CloseableKt.closeFinally(openInputStream, t);
                    throw t;
                }
                kotlin.io.CloseableKt.closeFinally(openInputStream, null);
            }
            final long videoOffset = findVideoOffset(bytes);
            if (videoOffset < 0L) {
                Log.w("GenericBrataVioParser", "openVideoStream: 未找到 MP4 ftyp box，uri=" + uri + " bytes=" + bytes.length);
                return null;
            }
            final ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bytes);
            result = byteArrayInputStream;
            // The skip moves past exactly the offset, since findVideoOffset only returns offsets
            // inside the array.
            byteArrayInputStream.skip(videoOffset);
        }
        catch (Throwable t) {
            result = new kotlin.Result.Failure(t);
        }
        final Throwable exceptionOrNull2 = (result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null);
        if (exceptionOrNull2 != null) {
            Log.w("GenericBrataVioParser", "openVideoStream: 顶层异常 uri=" + uri + " err=" + exceptionOrNull2.getMessage());
        }
        return (InputStream)((result instanceof kotlin.Result.Failure) ? null : result);
    }
    
    static {
        INSTANCE = new BrataVioParser();
        FTYP_TAG = new byte[] { 102, 116, 121, 112 };
    }
}
