package skin.core;

import android.content.Context;
import android.content.res.Configuration;

/**
 * Night mode of the skin: it applies when the app enables it and the system is in night mode.
 * The application sets enabled and appContext at start.
 */
public final class NightMode {

    /** Whether the app follows the system night mode. */
    public static boolean enabled;
    /** Whether text tokens use the custom font family. */
    public static boolean customFontEnabled;
    public static Context appContext;

    private NightMode() {
    }

    /** True when night mode is enabled for the app and the context's configuration is night. */
    public static boolean isEnabled(Context context) {
        if (!enabled || context == null) {
            return false;
        }
        int uiMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return uiMode == Configuration.UI_MODE_NIGHT_YES;
    }

    public static boolean isLightMode() {
        return !isEnabled(appContext);
    }
}
