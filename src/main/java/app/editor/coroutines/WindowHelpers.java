/*
 * Static wrappers over two window calls: marking an activity translucent, and switching the system
 * bars to the light status bar appearance.
 */
package app.editor.coroutines;

import android.app.Activity;
import android.view.WindowInsetsController;

public final class WindowHelpers {
    public static void makeTranslucent(Activity activity) {
        activity.setTranslucent(true);
    }

    public static void setLightSystemBars(WindowInsetsController windowInsetsController) {
        // Passing the flag as both value and mask sets only the light-status-bar bit and leaves
        // the other appearance bits unchanged.
        windowInsetsController.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }
}
