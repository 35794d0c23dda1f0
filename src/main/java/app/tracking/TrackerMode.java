/*
 * Tracker modes; TrackEvent fixes TRACKER_CACHE and TrackerEventHolder picks TRACKER_SIGNALE
 * locally.
 */
package app.tracking;

public enum TrackerMode {
    TRACKER_SIGNALE,
    TRACKER_CACHE,
    TRACKER_SYNC
}
