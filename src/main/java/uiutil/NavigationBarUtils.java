package uiutil;

import android.content.Context;
import android.content.res.Resources;

/** Navigation bar size as the system declares it. */
public final class NavigationBarUtils {
    private NavigationBarUtils() {
    }

    /** Height in px of the system navigation bar, 0 when the system declares none. */
    public static int getNavigationBarHeight(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
