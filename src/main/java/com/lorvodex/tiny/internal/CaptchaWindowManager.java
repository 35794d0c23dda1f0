package com.lorvodex.tiny.internal;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import com.lorvodex.tiny.walify.internal.layout.BaseCaptchaLayout;

import app.callback3.CaptchaData;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public class CaptchaWindowManager {
    public static WeakReference<BaseCaptchaLayout> captchaLayoutRef = null;
    public static WeakReference<Activity> activityRef = null;
    public static Application appContext = null;
    public static WindowManager.LayoutParams layoutParams;

    public static synchronized void showCaptcha(Activity activity) {
        try {
            BaseCaptchaLayout captchaLayout = captchaLayoutRef == null ? null : (BaseCaptchaLayout) ObjectHandles.invoke(captchaLayoutRef);
            if (captchaLayout != null && activity != null) {
                if (!ReflectValueCaster.isEqual(activity, activityRef == null ? null : (Activity) ObjectHandles.invoke(activityRef))) {
                    activityRef = new WeakReference<>(activity);
                } else {
                    return;
                }

                WindowManager windowManager = SystemServices.getWindowManager(activity);
                try {
                    ViewHooks.setView(windowManager, captchaLayout);
                } catch (Throwable ignore) {}

                captchaLayout.onAttach(activity);
                layoutParams.token = null;
                VoidKeyHolder.voidKey.invoke(windowManager, captchaLayout, layoutParams);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void registerLifecycle(Application app) {
        try {
            if (appContext != null) {
                return;
            }

            Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

                }

                @Override
                public void onActivityStarted(Activity activity) {

                }

                @Override
                public void onActivityResumed(Activity activity) {
                    showCaptcha(activity);
                }

                @Override
                public void onActivityPaused(Activity activity) {

                }

                @Override
                public void onActivityStopped(Activity activity) {

                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

                }

                @Override
                public void onActivityDestroyed(Activity eachActivity) {
                    synchronized (CaptchaWindowManager.class) {
                        BaseCaptchaLayout captchaLayout = captchaLayoutRef == null ? null : (BaseCaptchaLayout) ObjectHandles.invoke(captchaLayoutRef);
                        if (captchaLayout != null && ReflectValueCaster.isEqual(eachActivity,
                                activityRef == null ? null : (Activity) ObjectHandles.invoke(activityRef))) {
                            activityRef = null;
                            WindowManager windowManager = SystemServices.getWindowManager(eachActivity);
                            try {
                                ViewHooks.setView(windowManager, captchaLayout);
                            } catch (Throwable ignore) {}

                            layoutParams.token = null;
                        }
                    }
                }
            };

            TinyConfig.voidResult.invoke(app, lifecycleCallbacks);
            appContext = app;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public synchronized static <T extends BaseCaptchaLayout> boolean createCaptcha(Activity activity, Class<T> layoutClass, CaptchaData requestConfig) throws RuntimeException {
        if (captchaLayoutRef != null || activityRef != null) {
            return false;
        }

        Constructor<?> constructor = null;
        try {
            constructor = ReflectionHandles.getConstructor(layoutClass, new Class[]{Application.class});
        } catch (NoSuchMethodException e) {
            throw new RuntimeException(e);
        }

        Application app = SystemServices.getApplication(activity);
        registerLifecycle(app);

        try {
            BaseCaptchaLayout captchaLayout = (BaseCaptchaLayout) constructor.newInstance(app);
            Handler handler = new Handler(LooperHandles.obtainLooper());
            BooleanAccessor.postRunnable(handler, new CaptchaStartRunnable(captchaLayout, activity, app));
            return true;
        } catch (InvocationTargetException | IllegalAccessException | InstantiationException e) {
            throw new RuntimeException(e);
        }
    }

    public static void initCaptcha(BaseCaptchaLayout captchaLayout, CaptchaData requestConfig, Activity activity, Application app) {
        try {
            synchronized (CaptchaWindowManager.class) {
                if (captchaLayoutRef != null || activityRef != null) {
                    return;
                }

                captchaLayout.setCaptchaData(requestConfig);
                Class<?> activityClz = ReflectValueCaster.toClass(activity);

                captchaLayout.setSource(ReflectionHandles.packageNameHandle.invoke(activityClz));
                captchaLayout.onCreateView(activity, ViewAccessor.layoutInflaterAccessor.invoke(app), null);

                captchaLayoutRef = new WeakReference<>(captchaLayout);
                activityRef = new WeakReference<>(activity);
                layoutParams.token = null;

                WindowManager windowManager = SystemServices.getWindowManager(activity);
                VoidKeyHolder.voidKey.invoke(windowManager, captchaLayout, layoutParams);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
