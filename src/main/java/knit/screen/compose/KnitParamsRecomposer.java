/*
 * Replays a knitSliderRow call with the title, min, max, step, change handler and flags captured
 * at construction, using the Composer the runtime passes to invoke.
 */
package knit.screen.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class KnitParamsRecomposer implements Function2 {
    public final String $title;
    public final int $min;
    public final int $max;
    public final int $step;
    public final Function1<? super Integer, Unit> $onChange;
    public final int $$changed;
    /**
     * The default-parameter mask from the first call, kept so a replay treats the same slider
     * parameters as defaulted.
     */
    public final int $$default;

    public KnitParamsRecomposer(String title, int min, int max, int step, Function1<? super Integer, Unit> onChange, int changed, int defaults) {
        this.$title = title;
        this.$min = min;
        this.$max = max;
        this.$step = step;
        this.$onChange = onChange;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The Integer the runtime passes is ignored; the stored change flags get bit 1 set before
        // updateChangedFlags, and the default mask is passed through unchanged.
        KnitComposeControls.knitSliderRow(this.$title, this.$min, this.$max, this.$step, this.$onChange, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
