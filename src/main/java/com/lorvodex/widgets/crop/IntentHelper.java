package com.lorvodex.widgets.crop;

import android.app.ProgressDialog;
import android.os.Handler;

import java.io.Closeable;

final class IntentHelper {

    private IntentHelper() {
    }

    static void closeSilently(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Throwable ignored) {
        }
    }

    /**
     * Runs a job off the main thread behind a progress dialog. The dialog is dismissed through the
     * handler when the job ends, or at once when the activity is destroyed first.
     */
    static final class BackgroundJob implements Runnable, BaseActivity.LifeCycleListener {
        private final BaseActivity activity;
        private final Runnable job;
        private final ProgressDialog dialog;
        private final Handler handler;
        private final Runnable cleanup = new Runnable() {
            @Override
            public void run() {
                activity.removeLifeCycleListener(BackgroundJob.this);
                if (dialog.getWindow() != null) {
                    dialog.dismiss();
                }
            }
        };

        BackgroundJob(BaseActivity activity, Runnable job, ProgressDialog dialog, Handler handler) {
            this.activity = activity;
            this.job = job;
            this.dialog = dialog;
            this.handler = handler;
            activity.addLifeCycleListener(this);
        }

        @Override
        public void run() {
            try {
                job.run();
            } finally {
                handler.post(cleanup);
            }
        }

        @Override
        public void onActivityDestroyed(BaseActivity activity) {
            cleanup.run();
            handler.removeCallbacks(cleanup);
        }
    }
}
