/*
 * On dialog dismissal, clears the stored dialog reference on the target. For action 0 this is the
 * tips dialog of a CollageEditorActivity; for any other action it is the quick presets dialog of a
 * CollageCanvasPanelController. The target's type must match the action, or the cast throws.
 */
package app.collage.photoimport;

import android.content.DialogInterface;

import com.soltarex.collage.CollageEditorActivity;
import com.soltarex.collage.ui.panel.CollageCanvasPanelController;

public final class DismissClearHandler implements DialogInterface.OnDismissListener {
    public final int action;
    public final Object target;

    public DismissClearHandler(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (action) {
            case 0:
                ((CollageEditorActivity) target).tipsDialog = null;
                return;
            default:
                ((CollageCanvasPanelController) target).quickPresetsDialog = null;
                return;
        }
    }
}
