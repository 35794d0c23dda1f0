package app.tracking;

/** Told of each PROD tracker record after it is delivered (UbtTracker). */
public interface EventObserver {
    void onEvent();
}
