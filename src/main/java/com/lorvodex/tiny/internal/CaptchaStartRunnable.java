package com.lorvodex.tiny.internal;

import android.app.Activity;
import android.app.Application;

import com.lorvodex.tiny.walify.internal.layout.BaseCaptchaLayout;

/** Opens a created captcha layout over the activity (posted by CaptchaWindowManager.createCaptcha). */
public final class CaptchaStartRunnable implements Runnable {
    private final BaseCaptchaLayout layout;
    private final Activity activity;
    private final Application app;

    public CaptchaStartRunnable(BaseCaptchaLayout layout, Activity activity, Application app) {
        this.layout = layout;
        this.activity = activity;
        this.app = app;
    }

    @Override
    public void run() {
        CaptchaWindowManager.initCaptcha(layout, layout.getCaptchaData(), activity, app);
    }
}
