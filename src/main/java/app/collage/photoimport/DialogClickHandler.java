/*
 * Dialog button handler shared by two editors. Action 0 treats the activity as a
 * CollageEditorActivity and clears its draft. Any other action treats it as a DotEditorActivity
 * and dismisses its sentence prompt. The cast throws ClassCastException when the activity does not
 * match the action.
 */
package app.collage.photoimport;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

import collage.state.EditorIntent;
import com.soltarex.collage.CollageEditorActivity;
import com.soltarex.dooo0t.editor.DotEditorActivity;
import dot.editor.state.EditorAction;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final int action;
    public final AppCompatActivity activity;

    public DialogClickHandler(AppCompatActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0: {
                ((CollageEditorActivity) activity).viewModel.dispatch(EditorIntent.ClearDraft.INSTANCE);
                return;
            }
            default: {
                DotEditorActivity dotEditor = (DotEditorActivity) activity;
                // The stored dialog reference is dropped before the prompt is dismissed.
                dotEditor.dialog = null;
                dotEditor.getViewModel().onAction(EditorAction.DismissSentencePrompt.INSTANCE);
                return;
            }
        }
    }
}
