/*
 * Routes editor button clicks by kind: 0 asks the view model to pick an image, 1 goes Back, 2
 * enters draw mode, and any other value performs Redo. Only kind 0 calls the view model directly;
 * the rest go through KnitToolDispatch.
 */
package knit;

import android.view.View;

import app.editor.action.EditorAction;
import app.knit2.EditorAction2;

import com.soltarex.dooo0t.knit.screen.KnitEditorActivity;

public final class KnitActionClickListener implements View.OnClickListener {
    public final int kind;
    public final KnitEditorActivity knit;

    public KnitActionClickListener(KnitEditorActivity knit, int i) {
        this.kind = i;
        this.knit = knit;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        KnitEditorActivity activity = this.knit;
        switch (i) {
            case 0: {
                activity.getViewModel().handleIntent(EditorAction2.PickImage.INSTANCE);
                return;
            }
            case 1: {
                // Back goes through applyDefaultTool, so one press first closes the innermost open
                // tool before leaving the screen.
                KnitToolDispatch.dispatchTool(activity, EditorAction.Back.INSTANCE);
                return;
            }
            case 2: {
                KnitToolDispatch.dispatchTool(activity, EditorAction.EnterDrawMode.INSTANCE);
                return;
            }
            default: {
                KnitToolDispatch.dispatchTool(activity, EditorAction.Redo.INSTANCE);
                return;
            }
        }
    }
}
