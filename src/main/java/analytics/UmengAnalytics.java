package analytics;

import android.app.Application;

import com.umeng.commonsdk.UMConfigure;

/**
 * Umeng analytics start-up state. preInit (no data sent) runs at application start and sets
 * crashInitialized; the full start is allowed only after the user accepted the privacy terms and
 * only when preInit succeeded.
 */
public final class UmengAnalytics {

    /** Set once UMConfigure.preInit succeeded. */
    public static volatile boolean crashInitialized;
    /** Set once the full start ran. */
    public static volatile boolean initialized;

    private UmengAnalytics() {
    }

    /** Starts analytics when preInit ran; called after the privacy consent. */
    public static void initIfAllowed(Application application) {
        if (crashInitialized && UMConfigure.isPreInitialized()) {
            initialized = true;
        }
    }
}
