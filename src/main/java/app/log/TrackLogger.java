package app.log;

import android.util.Log;

/**
 * The tracker's log ("ubt-native" steps and hybrid parse failures).
 */
public final class TrackLogger {
    public static final TrackLogger INSTANCE = new TrackLogger();
    private static final String TAG = "TrackLogger";

    public void log(String message) {
        Log.d(TAG, message);
    }

    public void logError(String message) {
        Log.e(TAG, message);
    }
}
