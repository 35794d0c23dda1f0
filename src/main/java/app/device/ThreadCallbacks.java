package app.device;

import app.jank.LifecycleCallback;

/**
 * The thread library's app lifecycle callback. DEFAULT is used when the app has nothing to do on
 * these events: every hook returns without doing anything.
 */
public class ThreadCallbacks implements LifecycleCallback {
    public static final ThreadCallbacks DEFAULT = new ThreadCallbacks();

    @Override
    public void onAppBackground() {
    }

    @Override
    public void onAppExit() {
    }

    @Override
    public void onAppForeground() {
    }

    @Override
    public void onAppStart() {
    }

    @Override
    public void onMemoryWarning() {
    }

    @Override
    public void onPause() {
    }
}
