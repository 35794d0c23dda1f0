package tracking;

import shared.SharedHelper;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import devkit.actions.EventTracker;

import callbacks.SharedHelperHolder;

/**
 * Holds the internal tracker and its scheduler.
 */
@SuppressWarnings("ConstantConditions")
public final class TrackerScheduler {

    public static final EventTracker tracker;
    public static final ScheduledExecutorService scheduler;

    static {
        // Reading the shared helper makes sure its holder is initialized first.
        SharedHelper shared = SharedHelperHolder.SHARED_HELPER;
        tracker = new EventTracker();
        // Only one core thread, so scheduled tasks never overlap and a long-running task delays
        // every later one.
        scheduler = Executors.newScheduledThreadPool(1);
    }

}
