/*
 * Supplies the composer activity's values and actions through one Function0 chosen by kind. Kind 0
 * builds the export flow with a JPEG spec named ascii_composer, the activity's permission launcher
 * and lifecycle scope, a share title read when needed, and a kind-4 slider handler that toggles
 * the download button. Kinds 1 and 2 return to the tab screen, kind 2 also dropping the filter
 * being edited; other kinds report whether any background exists.
 */
package app.ascii.sticker;

import androidx.lifecycle.LifecycleOwnerKt;

import com.soltarex.dooo0t.ascii.AsciiComposerActivity;

import export.ExportSpec;
import export.EncodeStrategy;
import export.StaticExportFlow;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ComposerAction implements Function0 {
    public final int kind;
    public final AsciiComposerActivity activity;

    public ComposerAction(AsciiComposerActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new StaticExportFlow(this.activity, new ExportSpec("ascii_composer", EncodeStrategy.JPEG_VISUAL_LOSSLESS), this.activity.permissionLauncher, LifecycleOwnerKt.getLifecycleScope(this.activity), () -> this.activity.getString(com.soltarex.dooo0t.R.string.dot_share_title), new ComposerSliderHandler(this.activity, 4));
            case 1:
                this.activity.editMode = EditorScreen.TABS;
                this.activity.refreshUi();
                return Unit.INSTANCE;
            case 2:
                // editMode and editingFilter are set before refreshUi so the redraw sees the tab
                // screen with no filter selected.
                this.activity.editMode = EditorScreen.TABS;
                this.activity.editingFilter = null;
                this.activity.refreshUi();
                return Unit.INSTANCE;
            default:
                return Boolean.valueOf(this.activity.renderedBackground != null || this.activity.backgroundBitmap != null);
        }
    }
}
