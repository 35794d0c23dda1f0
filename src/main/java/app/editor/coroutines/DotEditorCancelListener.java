/*
 * When the dialog it listens to is cancelled, clears the activity's dialog reference and then
 * sends DismissSentencePrompt to the view model.
 */
package app.editor.coroutines;

import android.content.DialogInterface;

import com.soltarex.dooo0t.editor.DotEditorActivity;
import dot.editor.state.EditorAction;

public final class DotEditorCancelListener implements DialogInterface.OnCancelListener {
    public final DotEditorActivity activity;

    public DotEditorCancelListener(DotEditorActivity dotEditorActivity) {
        this.activity = dotEditorActivity;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        DotEditorActivity dotEditorActivity = this.activity;
        // The reference is cleared first, so any code that reacts to the dismiss action already
        // finds dialog set to null.
        dotEditorActivity.dialog = null;
        dotEditorActivity.getViewModel().onAction(EditorAction.DismissSentencePrompt.INSTANCE);
    }
}
