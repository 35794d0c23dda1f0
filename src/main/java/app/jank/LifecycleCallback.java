/*
 * Listener contract with six no-argument hooks for app lifecycle and memory-warning events.
 */
package app.jank;

public interface LifecycleCallback {
    void onAppBackground();

    void onAppExit();

    void onAppForeground();

    void onAppStart();

    void onMemoryWarning();

    void onPause();
}
