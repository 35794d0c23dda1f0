package app.device;

import android.os.Build;
import android.util.Log;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;

/** Logging shortcuts and stream writing shared by the media, thread and router code. */
public final class MediaHelper {

    private static final String TAG = "MediaHelper";

    private MediaHelper() {
    }

    /** Whether this is an OPPO device, the maker whose phones show Ultra HDR (gainmap) photos in HDR window mode. */
    public static boolean isOppoUhdrDevice() {
        return "oppo".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static void logDebug(String tag, String message) {
        Log.d(tag, message);
    }

    /** Router messages: logged as warnings under the given tag. */
    public static void logRouter(String tag, String message) {
        Log.w(tag, message);
    }

    public static void logError(String message) {
        Log.e(TAG, message);
    }

    public static void logThrowable(Throwable throwable) {
        Log.e(TAG, throwable.getMessage(), throwable);
    }

    /** Writes the text in the charset to the stream (the caller closes it). */
    public static void writeString(OutputStream stream, String text, Charset charset) throws IOException {
        stream.write(text.getBytes(charset));
    }
}
