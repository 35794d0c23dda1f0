package knit;

import android.view.View;

import com.soltarex.dooo0t.knit.screen.KnitEditorActivity;

public final class KnitViewVisibility {
    /**
     * View.GONE, so these five views take no layout space, not just no pixels.
     */
    public static void hideToolViews(KnitEditorActivity activity) {
        activity.getBinding().layoutPanelTabs.setVisibility(View.GONE);
        activity.getBinding().layoutMaterialPanel.setVisibility(View.GONE);
        activity.getBinding().layoutAdjustPanel.setVisibility(View.GONE);
        activity.getBinding().layoutDrawPanel.setVisibility(View.GONE);
        activity.getBinding().layoutMaterialEditPanel.setVisibility(View.GONE);
    }
}
