package lifecycle;

/**
 * An Activity's lifecycle callbacks as scope events, in the order they happen.
 */
public enum ActivityLifecycleEvent {
    ON_CREATE,
    ON_START,
    ON_RESUME,
    ON_PAUSE,
    ON_STOP,
    ON_DESTROY
}
