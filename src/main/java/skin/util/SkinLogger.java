package skin.util;

import android.util.Log;

/** Log output of the skin code. */
public final class SkinLogger {

    private SkinLogger() {
    }

    public static void log(String tag, String message) {
        Log.w(tag, message);
    }
}
