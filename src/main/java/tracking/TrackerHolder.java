package tracking;

import devkit.actions.EventTracker;

import app.util.AppUtils;

/**
 * Holder of internal tracker instance.
 */
@SuppressWarnings("ConstantConditions")
public final class TrackerHolder {

    public static final Object lock;

    static {
        new AppUtils();
        lock = new Object();
    }

    /**
     * Get the internal tracker instance.
     *
     * @return the internal tracker
     */
    public static EventTracker getTracker() {
        // The empty block waits until any thread holding lock releases it, then returns the
        // tracker.
        synchronized (lock) {
        }
        return TrackerScheduler.tracker;
    }

}
