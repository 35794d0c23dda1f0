/*
 * Holds the arguments for fabricBorderStyleRow. When invoked with a Composer and a boxed flag
 * value, it calls that row with the stored enabled flag and click handler, plus the stored change
 * flags with the lowest bit set. The flag value passed at invoke time is only unboxed.
 */
package knit.screen.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;

/**
 * 重组回调：转发到 KnitTemplateAdjustPanelKt.fabricBorderStyleRow。
 */
public final class FlagComposable implements kotlin.jvm.functions.Function2 {
    public final boolean enabled;
    public final Function0 onClick;
    public final int changedFlags;

    public FlagComposable(int changedFlags, Function0 onClick, boolean enabled) {
        this.enabled = enabled;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        KnitTemplateAdjustPanelKt.fabricBorderStyleRow(this.enabled, this.onClick, composer, iUpdateChangedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
