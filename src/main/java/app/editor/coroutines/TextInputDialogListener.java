/*
 * Click listener for two editor dialogs, chosen by which constructor built it. The EditText form
 * sends the typed sentence to the view model as ConfirmSentencePrompt. The Uri form loads that Uri
 * as a static image with the flag false.
 */
package app.editor.coroutines;

import android.content.DialogInterface;
import android.net.Uri;
import android.widget.EditText;

import com.soltarex.dooo0t.editor.DotEditorActivity;
import dot.editor.state.EditorAction;

public final class TextInputDialogListener implements DialogInterface.OnClickListener {
    public final int classId;
    public final DotEditorActivity activity;
    /**
     * Typed as Object because it holds an EditText for classId 0 or a Uri for classId 1; each
     * branch casts it back.
     */
    public final Object payload;

    public TextInputDialogListener(EditText editText, DotEditorActivity dotEditorActivity) {
        this.classId = 0;
        this.payload = editText;
        this.activity = dotEditorActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The button index i is ignored, so every button of the dialog triggers the same branch.
        switch (this.classId) {
            case 0:
                EditText editText = (EditText) this.payload;
                DotEditorActivity dotEditorActivity = this.activity;
                // The text is read at click time, so it holds the field's final contents; an empty
                // field sends an empty string.
                String sentence = editText.getText().toString();
                // As in the cancel path, the reference is cleared before dispatching, so the
                // activity holds no dialog once the prompt is answered.
                dotEditorActivity.dialog = null;
                dotEditorActivity.getViewModel().onAction(new EditorAction.ConfirmSentencePrompt(sentence));
                return;
            default:
                DotEditorActivityExtKt.loadStaticImage(this.activity, (Uri) this.payload, false);
                return;
        }
    }

    public TextInputDialogListener(DotEditorActivity dotEditorActivity, Uri uri) {
        this.classId = 1;
        this.activity = dotEditorActivity;
        this.payload = uri;
    }
}
