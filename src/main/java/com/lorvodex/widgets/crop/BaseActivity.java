package com.lorvodex.widgets.crop;

import android.app.Activity;

import java.util.ArrayList;

/**
 * An Activity that tells its listeners when it is destroyed, so background work bound to it (a
 * progress dialog) can end with it.
 */
public class BaseActivity extends Activity {

    public interface LifeCycleListener {
        void onActivityDestroyed(BaseActivity activity);
    }

    private final ArrayList<LifeCycleListener> listeners = new ArrayList<>();

    public void addLifeCycleListener(LifeCycleListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeLifeCycleListener(LifeCycleListener listener) {
        listeners.remove(listener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        for (LifeCycleListener listener : new ArrayList<>(listeners)) {
            listener.onActivityDestroyed(this);
        }
    }
}
