package threadlib;

import android.content.Context;

/** Settings of the thread library, set by the application at start. */
public final class CollectionUtils {

    public static Context appContext;
    /** Whether pool tasks are traced. */
    public static boolean traceEnabled;
    /** Whether pools are monitored (queue and run times). */
    public static boolean monitorEnabled;
    /** Debug mode: task failures are rethrown and stats are saved often. */
    public static boolean debugEnabled;
    /** When set, task results are not posted back to the main thread. */
    public static boolean disableMainDispatch;

    private CollectionUtils() {
    }
}
