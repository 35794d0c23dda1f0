/*
 * Answers two device questions for the InputDeviceInfo interface: whether the model name matches a
 * fixed list of legacy-notch models, and the status bar height, given as the second element of a
 * two-element array.
 */
package app.ui2;

import android.content.Context;
import android.os.Build;

import java.util.Locale;

public final class StatusBarHelper implements InputDeviceInfo {
    public static final StatusBarHelper instance = new StatusBarHelper();

    /**
     * The model name is lowercased in the root locale before it is checked against the listed
     * models.
     */
    public static boolean isLegacyNotchModel() {
        // Locale.ROOT keeps the lowercasing the same whatever the user's locale is. The match is
        // by substring, so a model name that contains a listed string followed by any suffix also
        // matches.
        String lowerCase = Build.MODEL.toLowerCase(Locale.ROOT);
        return kotlin.text.StringsKt.contains(lowerCase, "sm-f7110", false) || kotlin.text.StringsKt.contains(lowerCase, "sm-f9000", false) || kotlin.text.StringsKt.contains(lowerCase, "sm-f9260", false) || kotlin.text.StringsKt.contains(lowerCase, "mi 8 lite", false) || kotlin.text.StringsKt.contains(lowerCase, "mi 9", false);
    }

    @Override
    public final boolean isLegacyNotch(Context context) {
        return isLegacyNotchModel();
    }

    @Override
    public final int[] getStatusBarInsets(Context context) {
        // The first element is always 0. Only the second is filled, and only when the platform
        // dimen status_bar_height exists; otherwise both stay 0.
        int[] iArr = {0, 0};
        int identifier = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (identifier > 0) {
            iArr[1] = context.getResources().getDimensionPixelSize(identifier);
        }
        return iArr;
    }
}
