/*
 * Entry point for showing a text toast from any thread. show skips empty text, records the calling
 * frames in lastStackTrace, and posts a ToastMessageTask to the main looper, which builds and
 * displays the toast.
 */
package app.toast;

import android.os.Handler;
import android.os.Looper;

import com.lorvodex.utils.core.DisplayUtils;
import com.lorvodex.utils.XYUtilsCenter;
import com.lorvodex.utils.core.StringUtils;

public final class ToastHelper {
    public static final Handler HANDLER = new Handler(Looper.getMainLooper());
    /**
     * Text width in pixels above which ToastMessageTask start-aligns the text and uses smaller
     * corners.
     */
    public static final int MAX_WIDTH = DisplayUtils.dpToPx(297);
    public static volatile String lastStackTrace;

    public static void show(ToastTheme theme, CharSequence text) {
        if (StringUtils.isEmpty(text)) {
            return;
        }
        String trace = "";
        StackTraceElement[] mStackTrace = new Throwable().getStackTrace();
        // Index 0 is the frame of show itself, so up to five caller frames (indexes 1 to 5) are
        // joined, each followed by a semicolon.
        int index = 1;
        int size = mStackTrace.length;
        while (index < size && index < 6) {
            StackTraceElement mStackTraceElement = mStackTrace[index];
            trace = trace + mStackTraceElement.toString() + ";";
            index++;
        }
        lastStackTrace = trace;
        text.toString();
        HANDLER.post(new ToastMessageTask(theme, text));
    }

    public static void showResId(int resId) {
        String text = XYUtilsCenter.getApplication().getResources().getString(resId);
        show(ToastTheme.NORMAL_MODEL, text);
    }

    public static void showText(String text) {
        show(ToastTheme.NORMAL_MODEL, text);
    }
}
