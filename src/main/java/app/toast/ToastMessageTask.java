/*
 * Runs on the main thread to prepare a toast. It writes the theme, centred gravity and zero
 * offsets into ToastManager, inflates the toast layout, hands the view to ToastShowTask, and then
 * styles that same view as a TextView. The styling comes after ToastShowTask has run, but
 * ToastWindowTask adds the window only 200 ms later, so the text and corners are in place by then.
 */
package app.toast;

import android.app.Service;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lorvodex.utils.core.DisplayUtils;
import fonts.TypefaceLoader;
import com.lorvodex.utils.XYUtilsCenter;
import com.lorvodex.widgets.R;

public final class ToastMessageTask implements Runnable {
    public final ToastTheme theme;
    public final int gravity;
    public final int xOffset;
    public final int yOffset;
    public final CharSequence text;
    public final View.OnClickListener clickListener;

    public ToastMessageTask(ToastTheme mTheme, CharSequence text) {
        this.theme = mTheme;
        this.gravity = Gravity.CENTER;
        this.xOffset = 0;
        this.yOffset = 0;
        this.text = text;
        this.clickListener = null;
    }

    @Override
    public final void run() {
        // These statics must be set before ToastShowTask runs, because it reads them to set
        // gravity and pick colours.
        ToastManager.themeLocked = false;
        ToastManager.theme = theme;
        ToastManager.gravity = gravity;
        ToastManager.xOffset = xOffset;
        ToastManager.yOffset = yOffset;
        View toastView = ((LayoutInflater) XYUtilsCenter.getApplication().getSystemService(Service.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.widgets_toast_layout, null);
        ToastShowTask toastShowTask = new ToastShowTask(toastView);
        // When posted from ToastHelper this already runs on the main looper, so the show task runs
        // at once instead of being posted.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            toastShowTask.run();
        } else {
            XYUtilsCenter.mainHandler.post(toastShowTask);
        }
        final TextView texView = (TextView) toastView;
        CharSequence charSequence = this.text;
        float len = texView.getPaint().measureText(charSequence.toString());
        GradientDrawable mDrawable = (GradientDrawable) texView.getBackground();
        // Example: if MAX_WIDTH came to 891 px, text measuring 1000 px is start-aligned with 8 dp
        // corners, while text measuring 500 px keeps its layout gravity and gets 20 dp corners.
        if (len > ToastHelper.MAX_WIDTH && mDrawable != null) {
            texView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            mDrawable.setCornerRadius(DisplayUtils.dpToPx(8));
            texView.setBackground(mDrawable);
        } else if (len <= ToastHelper.MAX_WIDTH && mDrawable != null) {
            mDrawable.setCornerRadius(DisplayUtils.dpToPx(20));
            texView.setBackground(mDrawable);
        }
        texView.setText(this.text);
        if (this.clickListener != null) {
            texView.setOnClickListener(this.clickListener);
        }
        TypefaceLoader.apply(texView);
    }
}
