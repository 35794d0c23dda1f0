package skin.util;

import android.view.View;

/** What happens when a skin attribute has no value for the current skin: the view keeps its current value. */
public final class SkinFallback {

    private SkinFallback() {
    }

    public static void fallback(View view, String attrName) {
        SkinLogger.log("SkinFallback", "no skin value for " + attrName + " of " + view.getClass().getSimpleName() + ", kept as is");
    }
}
