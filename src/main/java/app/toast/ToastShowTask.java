/*
 * Replaces the current toast with a new WindowToast around the given view, applies gravity and a
 * colour theme, then schedules ToastWindowTask 200 ms later to put the view on screen. Theming
 * runs only while themeLocked is false and the view is a TextView: a listed top activity forces
 * light or dark, and otherwise NORMAL_MODEL follows night mode. The chosen theme is written back
 * into ToastManager.theme.
 */
package app.toast;

import android.app.Activity;
import android.content.ContextWrapper;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.lorvodex.utils.core.DisplayUtils;
import skin.core.NightMode;
import com.lorvodex.utils.XYUtilsCenter;
import com.lorvodex.widgets.R;

public final class ToastShowTask implements Runnable {
    public final int duration;
    public final View view;

    public ToastShowTask(View view) {
        this.view = view;
        // 0 equals Toast.LENGTH_SHORT; removal of the window is timed separately by
        // ToastDismissTask.
        this.duration = 0;
    }

    @Override
    public final void run() {
        // Dismissing first keeps at most one toast window on screen, so a newer toast cuts the
        // older one short.
        if (ToastManager.currentToast != null) {
            ((ToastManager.WindowToast) ToastManager.currentToast).dismiss();
        }
        ToastManager.currentToast = new ToastManager.WindowToast(new Toast(XYUtilsCenter.getApplication()));
        ((ToastManager.BaseToast) ToastManager.currentToast).toast.setView(this.view);
        this.view.setMinimumHeight(DisplayUtils.dpToPx(ToastManager.MIN_HEIGHT));
        ((ToastManager.BaseToast) ToastManager.currentToast).toast.setDuration(this.duration);
        // ToastMessageTask always sets CENTER with offsets 0, so on that path gravity is applied
        // every time; the -1 test matters only while the statics keep their initial values.
        if (ToastManager.gravity != -1 || ToastManager.xOffset != -1 || ToastManager.yOffset != -1) {
            ((ToastManager.BaseToast) ToastManager.currentToast).toast.setGravity(ToastManager.gravity, ToastManager.xOffset, ToastManager.yOffset);
        }
        if (!ToastManager.themeLocked) {
            View mView = ((ToastManager.BaseToast) ToastManager.currentToast).toast.getView();
            if (mView != null && mView.getContext() != null && mView instanceof TextView) {
                ContextWrapper topContext = XYUtilsCenter.getTopActivity();
                if (topContext instanceof Activity) {
                    Activity topActivity = (Activity) topContext;
                    // A matching short class name overrides the theme the caller asked for.
                    if (ToastManager.lightActivities.contains(topActivity.getComponentName().getShortClassName())) {
                        ToastManager.theme = ToastTheme.LIGHT_MODEL;
                    } else if (ToastManager.darkActivities.contains(topActivity.getComponentName().getShortClassName())) {
                        ToastManager.theme = ToastTheme.DARK_MODEL;
                    }
                    if (ToastManager.theme == ToastTheme.DARK_MODEL) {
                        mView.setBackgroundResource(R.drawable.widgets_toast_dark);
                        ((TextView) mView).setTextColor(ContextCompat.getColor(XYUtilsCenter.getApplication(), R.color.xhsTheme_colorBlack));
                    } else if (ToastManager.theme == ToastTheme.LIGHT_MODEL) {
                        mView.setBackgroundResource(R.drawable.widgets_toast_light);
                        ((TextView) mView).setTextColor(ContextCompat.getColor(XYUtilsCenter.getApplication(), R.color.xhsTheme_colorWhite));
                    } else {
                        // NORMAL_MODEL contrasts with night mode: with night mode on it gets the
                        // light background and white text, and with it off the dark background and
                        // black text.
                        if (NightMode.isEnabled(XYUtilsCenter.getApplication())) {
                            mView.setBackgroundResource(R.drawable.widgets_toast_light);
                            ((TextView) mView).setTextColor(ContextCompat.getColor(XYUtilsCenter.getApplication(), R.color.xhsTheme_colorWhite));
                        } else {
                            mView.setBackgroundResource(R.drawable.widgets_toast_dark);
                            ((TextView) mView).setTextColor(ContextCompat.getColor(XYUtilsCenter.getApplication(), R.color.xhsTheme_colorBlack));
                        }
                    }
                } else {
                    Log.e("ToastUtils", "Couldn't get top Activity.");
                }
            }
        }
        ToastManager.WindowToast windowToast = (ToastManager.WindowToast) ToastManager.currentToast;
        // If a newer toast dismisses this one during the delay, ToastWindowTask finds toast null
        // and stops.
        XYUtilsCenter.mainHandler.postDelayed(new ToastWindowTask(windowToast), 200L);
    }
}
