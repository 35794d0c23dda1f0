/*
 * Routes clicks by kind: 0 starts export and any other value undoes the last paint stroke, both
 * through KnitToolDispatch.
 */
package knit;

import android.view.View;

import app.editor.action.EditorAction;

import com.soltarex.dooo0t.knit.screen.KnitEditorActivity;

public final class KnitTertiaryClickListener implements View.OnClickListener {
    public final int kind;
    public final KnitEditorActivity knit;

    public KnitTertiaryClickListener(KnitEditorActivity knit, int i) {
        this.kind = i;
        this.knit = knit;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        KnitEditorActivity activity = this.knit;
        switch (i) {
            case 0: {
                // dispatchTool turns this into a ClickExport intent.
                KnitToolDispatch.dispatchTool(activity, EditorAction.Export.INSTANCE);
                return;
            }
            default: {
                // Every kind except 0 lands here.
                KnitToolDispatch.dispatchTool(activity, EditorAction.Undo.INSTANCE);
                return;
            }
        }
    }
}
