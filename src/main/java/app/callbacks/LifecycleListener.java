/*
 * Callback contract LifecycleDispatcher uses to deliver lifecycle events.
 */
package app.callbacks;

public interface LifecycleListener {
    void onForeground();

    void onBackground();

    void onLaunch();

    void onExit();
}
