package com.lorvodex.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import app.process.DrawableLoader;

/**
 * The process-wide application, main-thread handler and activity tracking the utils share.
 * The application is the one the framework has bound to this process; the class starts tracking
 * activities when it is first used (the application touches it in onCreate).
 */
public final class XYUtilsCenter {

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final ActivityLifecycleImpl activityLifecycle = new ActivityLifecycleImpl();
    public static final ActivityLifecycleImpl activityTracker = activityLifecycle;

    public static Application application = currentApplication();
    public static Application app = application;
    public static Application sApplication = application;
    public static Application a = application;

    /** Loads drawables for the widgets; set by the application. */
    public static DrawableLoader drawableLoader;
    /** Whether channel values read from the APK are kept after the first read. */
    public static boolean cacheEnabled = true;
    /** The page last reported by updateCurrentPage: activity class name and bundle type. */
    public static String currentPage;

    static {
        if (application != null) {
            application.registerActivityLifecycleCallbacks(activityLifecycle);
        }
    }

    private XYUtilsCenter() {
    }

    @SuppressLint("PrivateApi")
    private static Application currentApplication() {
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            return (Application) activityThread.getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    public static Application getApplication() {
        return application;
    }

    public static Application getApp() {
        return application;
    }

    public static Context getContext() {
        return application;
    }

    public static Context getAppContext() {
        return application;
    }

    public static Context getApplicationContext() {
        return application;
    }

    public static Activity getTopActivity() {
        return activityLifecycle.getTopActivity();
    }

    /** The top activity, or the application when no activity is alive. */
    public static ContextWrapper getCurrentContext() {
        Activity top = getTopActivity();
        return top != null ? top : application;
    }

    public static ActivityLifecycleImpl getActivityLifecycle() {
        return activityLifecycle;
    }

    public static void updateCurrentPage(Activity activity, String bundleType) {
        String name = activity.getClass().getName();
        currentPage = bundleType == null ? name : name + "#" + bundleType;
    }

    /** Told when the app as a whole comes to the foreground or goes to the background. */
    public interface OnAppStatusChangedListener {
        void onForeground();

        void onBackground();
    }

    /** Per-activity callback; registered in activityTracker.activityCallbacks for one activity. */
    public abstract static class ActivityCallback {
        public void onActivityDestroyed(Activity activity) {
        }
    }

    /**
     * Keeps the alive activities in start order (top last), counts started activities to tell
     * foreground from background, and calls the per-activity callbacks.
     */
    public static final class ActivityLifecycleImpl implements Application.ActivityLifecycleCallbacks {
        public final LinkedList<WeakReference<Activity>> activities = new LinkedList<>();
        public final Map<Object, OnAppStatusChangedListener> statusListeners = new ConcurrentHashMap<>();
        public final ConcurrentHashMap<Activity, Set<ActivityCallback>> activityCallbacks = new ConcurrentHashMap<>();
        private int startedCount;
        private int configChangeCount;
        private boolean background = true;

        public Activity getTopActivity() {
            synchronized (activities) {
                for (int i = activities.size() - 1; i >= 0; i--) {
                    Activity activity = activities.get(i).get();
                    if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                        return activity;
                    }
                }
            }
            return null;
        }

        private void moveToTop(Activity activity) {
            synchronized (activities) {
                remove(activity);
                activities.add(new WeakReference<>(activity));
            }
        }

        private void remove(Activity activity) {
            synchronized (activities) {
                activities.removeIf(ref -> ref.get() == null || ref.get() == activity);
            }
        }

        private void postStatus(boolean foreground) {
            background = !foreground;
            for (OnAppStatusChangedListener listener : new ArrayList<>(statusListeners.values())) {
                if (foreground) {
                    listener.onForeground();
                } else {
                    listener.onBackground();
                }
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            moveToTop(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            if (configChangeCount > 0) {
                configChangeCount--;
            } else if (++startedCount == 1 && background) {
                postStatus(true);
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            moveToTop(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            if (activity.isChangingConfigurations()) {
                configChangeCount++;
            } else if (--startedCount <= 0) {
                startedCount = 0;
                postStatus(false);
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            remove(activity);
            Set<ActivityCallback> callbacks = activityCallbacks.remove(activity);
            if (callbacks != null) {
                for (ActivityCallback callback : callbacks) {
                    callback.onActivityDestroyed(activity);
                }
            }
        }
    }
}
