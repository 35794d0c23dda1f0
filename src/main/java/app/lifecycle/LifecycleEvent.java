/*
 * The four app transitions that AppForegroundTracker dispatches to listeners.
 */
package app.lifecycle;

public enum LifecycleEvent {
    APP_ENTER,
    APP_EXIT,
    BG_TO_FG,
    FG_TO_BG;
}
