package ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import uiutil.NavigationBarUtils;

/** Tells whether a navigation bar takes screen space now (real display size larger than the app's). */
public final class NavigationBarChecker {
    public boolean hasNavigationBar(Context context) {
        if (NavigationBarUtils.getNavigationBarHeight(context) == 0) {
            return false;
        }
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = context instanceof Activity ? ((Activity) context).getWindowManager().getDefaultDisplay() : wm.getDefaultDisplay();
        Point real = new Point();
        display.getRealSize(real);
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        return real.y - metrics.heightPixels > 0 || real.x - metrics.widthPixels > 0;
    }
}
