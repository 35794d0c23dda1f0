/*
 * Receives the PixelCopy result and forwards it to the capture callback. On success it hands over
 * the bitmap given at construction; a nonzero status logs a warning and reports "CaptureFailed".
 */
package app.json.tokens;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.PixelCopy;

import com.dalvario.utils.PredyScreenCaptureUtil;

public final class CaptureCopyListener implements PixelCopy.OnPixelCopyFinishedListener {

    public final PredyScreenCaptureUtil.CaptureCallback callback;
    public final Bitmap bitmap;

    /**
     * Only the callback and the destination bitmap are kept; the long argument is not stored.
     */
    public CaptureCopyListener(long j, PredyScreenCaptureUtil.CaptureCallback captureCallback, Bitmap bitmap) {
        this.callback = captureCallback;
        this.bitmap = bitmap;
    }

    @Override
    public final void onPixelCopyFinished(int i) {
        PredyScreenCaptureUtil.CaptureCallback cb = this.callback;
        // PixelCopy reports SUCCESS as 0. Any other code takes the failure path, with the numeric
        // code in the log line.
        if (i != 0) {
            StringBuilder sb = new StringBuilder("PixelCopy error: ");
            sb.append(i);
            Log.w("PredyNative", sb.toString());
            cb.onCaptureFailed("CaptureFailed");
            return;
        }

        long timestampUs = System.nanoTime() / 1000L;
        // Log-level comparison whose result is not used.
        PredyLog.level.ordinal();
        PredyLog.LogLevel.PREDY_LOG_INFO.ordinal();
        cb.onCaptureComplete(bitmap);
    }
}
