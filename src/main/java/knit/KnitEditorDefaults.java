/*
 * Holds the default export spec and keeps the export button's enabled state in step with the
 * draft.
 */
package knit;

import export.ExportSpec;
import export.EncodeStrategy;

import com.soltarex.dooo0t.knit.screen.KnitEditorActivity;

public final class KnitEditorDefaults {
    public static final ExportSpec defaultStyle = new ExportSpec(
            "bedroom", EncodeStrategy.JPEG_VISUAL_LOSSLESS);

    public static void updateSaveAlpha(KnitEditorActivity activity) {
        // Export is allowed only when a preview exists and no restore is pending; otherwise the
        // button is disabled and drawn at 45 percent alpha.
        boolean savedAlpha = activity.draft.previewBitmap != null && !activity.pendingRestore;
        setEnabledAlpha(activity.getBinding().btnExport, savedAlpha, 0.45f);
    }

    /** Enables the view at full alpha, or disables it and dims it to disabledAlpha. */
    public static void setEnabledAlpha(android.view.View view, boolean enabled, float disabledAlpha) {
        view.setEnabled(enabled);
        view.setAlpha(enabled ? 1.0f : disabledAlpha);
    }
}
