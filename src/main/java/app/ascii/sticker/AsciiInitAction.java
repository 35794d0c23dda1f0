/*
 * Supplies values for the ASCII editor activity through one Function0, chosen by kind. Kind 0
 * builds a static image importer titled with the ASCII title string and bound to the activity's
 * lifecycle scope. Any other kind reports whether the editor state holds a source bitmap.
 */
package app.ascii.sticker;

import androidx.lifecycle.LifecycleOwnerKt;

import com.soltarex.dooo0t.R;
import com.soltarex.dooo0t.ascii.AsciiActivity;

import app.media2.StaticImageImporter;

import kotlin.jvm.functions.Function0;

public final class AsciiInitAction implements Function0 {
    public final int kind;
    public final AsciiActivity activity;

    public AsciiInitAction(AsciiActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new StaticImageImporter(this.activity, this.activity.getString(R.string.ascii_title), LifecycleOwnerKt.getLifecycleScope(this.activity), new app.album.repo.NoOpCallback(17));
            default:
                // The view model's state is read at call time, so the answer reflects any import
                // made since construction.
                return Boolean.valueOf(((AsciiEditorState) this.activity.getViewModel().uiState.getValue()).sourceBitmap != null);
        }
    }
}
