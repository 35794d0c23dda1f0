/*
 * Replays a knitChip call with the label, selection, click handler, enabled state and flags
 * captured at construction, using the Composer the runtime passes to invoke.
 */
package knit.screen.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeActionWrapper implements Function2 {
    public final String $label;
    public final boolean $selected;
    public final Function0<Unit> $onClick;
    public final boolean $enabled;
    public final int $$changed;
    /**
     * Holds the default-parameter mask from the first call, so a replay treats the same parameters
     * as defaulted.
     */
    public final int $$default;

    public ComposeActionWrapper(String label, boolean selected, Function0<Unit> onClick, boolean enabled, int changed, int defaults) {
        this.$label = label;
        this.$selected = selected;
        this.$onClick = onClick;
        this.$enabled = enabled;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The Integer the runtime passes is ignored; the stored change flags get bit 1 set before
        // updateChangedFlags, and the default mask is passed through unchanged.
        KnitComposeControls.knitChip(this.$label, this.$selected, this.$onClick, this.$enabled, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
