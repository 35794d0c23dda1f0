package knit;

import com.soltarex.dooo0t.knit.screen.KnitEditorActivity;

public final class KnitViewVisibility {
    /**
     * 8 is View.GONE, so these five views take no layout space, not just no pixels.
     */
    public static void hideToolViews(KnitEditorActivity activity) {
        activity.getBinding().toolbar.setVisibility(8);
        activity.getBinding().sidebar.setVisibility(8);
        activity.getBinding().bottomPanel.setVisibility(8);
        activity.getBinding().leftPanel.setVisibility(8);
        activity.getBinding().hintView.setVisibility(8);
    }
}
