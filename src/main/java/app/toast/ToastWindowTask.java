/*
 * Shows a WindowToast by adding its view directly to the top activity's window through
 * WindowManager. It checks that the toast is still live and the activity usable, registers
 * ACTIVITY_DESTROY_LISTENER for that activity, copies placement from the Toast into the layout
 * params, adds the view, and schedules ToastDismissTask 1700 ms later, about 1.9 s after
 * ToastShowTask ran.
 */
package app.toast;

import android.app.Activity;
import android.content.ContextWrapper;
import android.util.Log;
import android.view.Gravity;
import android.view.WindowManager;

import com.lorvodex.utils.XYUtilsCenter;
import com.lorvodex.widgets.R;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class ToastWindowTask implements Runnable {
    public final ToastManager.WindowToast windowToast;

    public ToastWindowTask(ToastManager.WindowToast mWindowToast) {
        this.windowToast = mWindowToast;
    }

    @Override
    public void run() {
        // toast is null once dismiss has run, for example when a newer toast replaced this one
        // during the 200 ms delay.
        if (this.windowToast.toast == null)
            return;
        this.windowToast.view = this.windowToast.toast.getView();
        if (this.windowToast.view == null)
            return;
        // Updates lastShownTime whenever the view attaches to a window.
        new ToastManager.ViewAttachListener(this.windowToast.view);
        ContextWrapper topContext = XYUtilsCenter.getTopActivity();
        if (!(topContext instanceof Activity)) {
            Log.e("ToastUtils", "Couldn't get top Activity.");
            return;
        }
        Activity activity = (Activity) topContext;
        // A finishing or destroyed activity is skipped; on this path no dismiss is scheduled.
        if (activity.isFinishing() || activity.isDestroyed()) {
            Log.e("ToastUtils", activity + " is useless");
            return;
        }
        this.windowToast.windowManager = activity.getWindowManager();
        this.windowToast.layoutParams.type = 99;
        // Dismiss the toast when the hosting activity is destroyed
        XYUtilsCenter.ActivityCallback destroyListener = ToastManager.WindowToast.ACTIVITY_DESTROY_LISTENER;
        ConcurrentHashMap<Activity, Set<XYUtilsCenter.ActivityCallback>> activityCallbacks =
                XYUtilsCenter.activityTracker.activityCallbacks;
        Set<XYUtilsCenter.ActivityCallback> callbacks;
        // One callback set per activity, backed by a ConcurrentHashMap; the contains check means
        // repeated toasts on the same activity register the shared listener only once.
        if (!activityCallbacks.containsKey(activity)) {
            callbacks = Collections.newSetFromMap(new ConcurrentHashMap<>());
            activityCallbacks.put(activity, callbacks);
            callbacks.add(destroyListener);
        } else {
            callbacks = activityCallbacks.get(activity);
            if (!callbacks.contains(destroyListener)) {
                callbacks.add(destroyListener);
            }
        }
        // -2 is WRAP_CONTENT, so the window sizes to the text view; -3 is PixelFormat.TRANSLUCENT,
        // so the rounded background corners show through.
        this.windowToast.layoutParams.height = -2;
        this.windowToast.layoutParams.width = -2;
        this.windowToast.layoutParams.format = -3;
        this.windowToast.layoutParams.windowAnimations = R.style.Widgets_toast_fade_animation;
        this.windowToast.layoutParams.setTitle("ToastWithoutNotification");
        // Not focusable and not touchable, so key and touch input keep reaching the activity
        // underneath while the toast is shown.
        this.windowToast.layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE |
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        this.windowToast.layoutParams.packageName = XYUtilsCenter.getApplication().getPackageName();
        this.windowToast.layoutParams.gravity = this.windowToast.toast.getGravity();
        // FILL gravity on an axis gives that axis weight 1 so the window stretches; the CENTER
        // gravity from ToastMessageTask matches neither test.
        if ((Gravity.HORIZONTAL_GRAVITY_MASK &
                this.windowToast.layoutParams.gravity) == Gravity.FILL_HORIZONTAL) {
            this.windowToast.layoutParams.horizontalWeight = 1.0F;
        }
        if ((Gravity.VERTICAL_GRAVITY_MASK &
                this.windowToast.layoutParams.gravity) == Gravity.FILL_VERTICAL) {
            this.windowToast.layoutParams.verticalWeight = 1.0F;
        }
        this.windowToast.layoutParams.x = this.windowToast.toast.getXOffset();
        this.windowToast.layoutParams.y = this.windowToast.toast.getYOffset();
        this.windowToast.layoutParams.horizontalMargin = this.windowToast.toast.getHorizontalMargin();
        this.windowToast.layoutParams.verticalMargin = this.windowToast.toast.getVerticalMargin();
        // Failures from addView are swallowed, yet the dismiss below is still scheduled; dismiss
        // likewise ignores errors when removing the view.
        try {
            if (this.windowToast.windowManager != null)
                this.windowToast.windowManager.addView(this.windowToast.view,
                        this.windowToast.layoutParams);
        } catch (Exception e) {
            // ignore
        }
        XYUtilsCenter.mainHandler.postDelayed(
                new ToastDismissTask(this.windowToast),
                (long) 1700
        );
    }
}
