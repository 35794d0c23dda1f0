/*
 * Provides the composer screen's no-argument callbacks, and the kind picks what invoke does. It
 * returns the title, returns a new image importer, opens the image picker, or changes the edit
 * mode and refreshes the UI. Fields of the activity are written before refreshUi is called, so the
 * refresh sees the new mode.
 */
package app.ascii.sticker;

import androidx.lifecycle.LifecycleOwnerKt;

import com.soltarex.dooo0t.R;
import com.soltarex.dooo0t.ascii.AsciiComposerActivity;

import java.util.List;

import app.media2.StaticImageImporter;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ComposerTitleProvider implements Function0 {
    public final int kind;
    public final AsciiComposerActivity activity;

    public ComposerTitleProvider(AsciiComposerActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch(this.kind) {
            default: {
                List list = AsciiComposerActivity.STICKER_COLORS;
                return activity.getString(R.string.ascii_title);
            }
            case 1:
                // Refreshes only when the layer tab is showing in tab mode or a sticker is being
                // edited. In any other screen this call does nothing.
                if (activity.editMode == EditorScreen.TABS && activity.currentTab == PanelTab.LAYER) {
                    activity.refreshUi();
                }

                if (activity.editMode == EditorScreen.STICKER_EDIT) {
                    activity.refreshUi();
                }

                return Unit.INSTANCE;
            case 2: {
                List list = AsciiComposerActivity.STICKER_COLORS;
                activity.editMode = EditorScreen.TABS;
                activity.refreshUi();
                return Unit.INSTANCE;
            }
            case 3:
                // The picker offers images only.
                activity.pickImage();
                return Unit.INSTANCE;
            case 4: {
                List list = AsciiComposerActivity.STICKER_COLORS;
                activity.editMode = EditorScreen.TABS;
                // Unlike kind 2, this also clears editingFilter before the refresh.
                activity.editingFilter = null;
                activity.refreshUi();
                return Unit.INSTANCE;
            }
            case 0: {
                List list = AsciiComposerActivity.STICKER_COLORS;
                // The busy callback ignores its argument and only returns Unit.
                return new StaticImageImporter(this.activity, this.activity.getString(R.string.ascii_title), LifecycleOwnerKt.getLifecycleScope(this.activity), busy -> Unit.INSTANCE);
            }
        }
    }
}
