/*
 * Runs work selected by an int mode. Mode 0 shuts down the thread behind the shared capture
 * handler and clears that handler reference; every other mode calls SensorCollector.prepare().
 */
package app.json.tokens;

import android.os.HandlerThread;

import com.dalvario.utils.PredyScreenCaptureUtil;
import com.lorvodex.tiny.internal.SensorCollector;

import java.util.Objects;

public final class CaptureReleaseTask implements Runnable {

    public final int mode;

    public CaptureReleaseTask(int mode) {
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                // Casts the looper's thread to HandlerThread, so captureHandler must be non-null
                // and run on a HandlerThread here.
                HandlerThread thread = (HandlerThread) PredyScreenCaptureUtil.captureHandler.getLooper().getThread();
                if (thread.isAlive()) {
                    Objects.toString(PredyScreenCaptureUtil.captureHandler);
                    // Log-level comparison whose result is not used.
                    PredyLog.level.ordinal();
                    PredyLog.LogLevel.PREDY_LOG_DEBUG.ordinal();
                    thread.quit();
                }
                // Cleared whether or not the thread was still alive, so later readers of
                // captureHandler see null after this task.
                PredyScreenCaptureUtil.captureHandler = null;
                return;
            }
            default: {
                SensorCollector.prepare();
                return;
            }
        }
    }
}
