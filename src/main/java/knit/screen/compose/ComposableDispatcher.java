/*
 * Stores the arguments of one composable call so the call can be replayed later with whatever
 * Composer the runtime passes in. The item, selection flag, click handler and change flags are
 * fixed at construction, and kind picks the target: 0 a text tab, 1 a lace border thumbnail, 2 a
 * template effect card, anything else a player style card. Each replay sets bit 1 of the stored
 * change flags and runs them through updateChangedFlags before the call.
 */
package knit.screen.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.cover.StylePickerUi;
import app.headphone.ActionItem;
import app.knit2.KnitTemplateEffect;
import app.knit2.LaceBorder;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableDispatcher implements Function2 {
    public final int kind;
    /**
     * The runtime type of $object must match kind: a String for 0, a LaceBorder for 1, a
     * KnitTemplateEffect for 2, and an ActionItem for any other value; a mismatch throws
     * ClassCastException only when invoke runs.
     */
    public final Object $object;
    public final boolean $selected;
    public final Function0 $onClick;
    public final int $$changed;

    public ComposableDispatcher(Object value, boolean selected, Function0 onClick, int $changed, int kind) {
        this.kind = kind;
        this.$object = value;
        this.$selected = selected;
        this.$onClick = onClick;
        this.$$changed = $changed;
    }

    @Override
    public final Object invoke(Object _composer, Object num) {
        switch (this.kind) {
            case 0:
                KnitComposeControls.knitTextTab((String) this.$object, this.$selected, this.$onClick, (Composer) _composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 1:
                KnitTemplateAdjustPanelKt.laceBorderThumb((LaceBorder) this.$object, this.$selected, this.$onClick, (Composer) _composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 2:
                KnitTemplateAdjustPanelKt.templateEffectCard((KnitTemplateEffect) this.$object, this.$selected, this.$onClick, (Composer) _composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            // Any kind outside 0 to 2 ends up here, so an unexpected kind draws a player style
            // card rather than failing.
            default:
                ((Number) num).intValue();
                ConcurrentHashMap concurrentHashMap = StylePickerUi.bitmapCache;
                StylePickerUi.PlayerStyleCard((ActionItem) this.$object, this.$selected, this.$onClick, (Composer) _composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
