/*
 * Re-invokes the MusicLivePanel composable with the three flags, three callbacks and changed mask
 * captured at construction, so a Compose caller holding this Function2 can run the panel again
 * with just a Composer. The second argument is unboxed and otherwise ignored.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class FlagsComposable implements Function2 {
    public final boolean enabled;
    public final boolean visible;
    public final boolean expanded;
    public final Function1 onChange;
    public final Function1 onAction;
    public final Function1 onClose;
    public final int changedFlags;

    public FlagsComposable(boolean enabled, boolean visible, boolean expanded,
                           Function1 onChange, Function1 onAction, Function1 onClose,
                           int changedFlags) {
        this.enabled = enabled;
        this.visible = visible;
        this.expanded = expanded;
        this.onChange = onChange;
        this.onAction = onAction;
        this.onClose = onClose;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object intObj) {
        boolean enabled = this.enabled;
        boolean visible = this.visible;
        boolean expanded = this.expanded;
        Function1 onChange = this.onChange;
        Function1 onAction = this.onAction;
        Function1 onClose = this.onClose;
        Composer composer = (Composer) composerObj;
        ((Integer) intObj).intValue();
        // The stored mask gets its lowest bit set before updateChangedFlags adjusts it; in Compose
        // that bit forces the call to run rather than be skipped, e.g. a changedFlags of 6 passes
        // 7 into updateChangedFlags.
        MusicLivePanelKt.MusicLivePanel(enabled, visible, expanded, onChange, onAction, onClose, composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
