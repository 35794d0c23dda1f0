/*
 * Routes clicks by kind: 0 picks an image and any other value leaves draw mode, both through
 * KnitToolDispatch.
 */
package knit;

import android.view.View;

import app.editor.action.EditorAction;

import com.soltarex.dooo0t.knit.screen.KnitEditorActivity;

public final class KnitSecondaryClickListener implements View.OnClickListener {
    public final int kind;
    public final KnitEditorActivity knit;

    public KnitSecondaryClickListener(KnitEditorActivity knit, int i) {
        this.kind = i;
        this.knit = knit;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        KnitEditorActivity activity = this.knit;
        switch (i) {
            case 0: {
                // dispatchTool maps this to the view model's PickImage intent.
                KnitToolDispatch.dispatchTool(activity, EditorAction.PickImage.INSTANCE);
                return;
            }
            default: {
                // Every kind except 0 lands here.
                KnitToolDispatch.dispatchTool(activity, EditorAction.ExitDrawMode.INSTANCE);
                return;
            }
        }
    }
}
