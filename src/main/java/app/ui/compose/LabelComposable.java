/*
 * Re-invokes the LiveSwitchRow composable in MusicLivePanelKt with the label, two flags, click
 * callback and changed mask captured at construction, needing only a Composer from its caller; the
 * boxed int argument is ignored.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class LabelComposable implements Function2 {
    public final String label;
    public final boolean enabled;
    public final boolean selected;
    public final Function1 onClick;
    public final int changedFlags;

    public LabelComposable(String label, boolean enabled, boolean selected,
                           Function1 onClick, int changedFlags) {
        this.label = label;
        this.enabled = enabled;
        this.selected = selected;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object intObj) {
        String label = this.label;
        boolean enabled = this.enabled;
        boolean selected = this.selected;
        Function1 onClick = this.onClick;
        Composer composer = (Composer) composerObj;
        ((Integer) intObj).intValue();
        // changedFlags | 1 sets the lowest bit, which Compose reads as forcing the row to run
        // instead of skipping, before updateChangedFlags adjusts the mask; a mask of 0 becomes 1.
        MusicLivePanelKt.LiveSwitchRow(label, enabled, selected, onClick, composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
