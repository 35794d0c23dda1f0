package knit;

import com.soltarex.dooo0t.knit.screen.KnitEditorActivity;

public final class KnitViewVisibility {
    /**
     * 8 is View.GONE, so these five views take no layout space, not just no pixels.
     */
    public static void hideToolViews(KnitEditorActivity activity) {
        activity.getBinding().layoutPanelTabs.setVisibility(8);
        activity.getBinding().layoutMaterialPanel.setVisibility(8);
        activity.getBinding().layoutAdjustPanel.setVisibility(8);
        activity.getBinding().layoutDrawPanel.setVisibility(8);
        activity.getBinding().layoutMaterialEditPanel.setVisibility(8);
    }
}
