/*
 * Holds an enum value, a one-argument callback, a zero-argument callback and two ints, so a
 * style-picker composable can be run again from a callback given a Composer and an Integer. Each
 * branch unboxes the Integer only as a type check, sets bit 0 of the stored change flags and
 * passes them through updateChangedFlags.
 */
package headphones;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import function.Function1;
import kotlin.jvm.functions.Function2;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;

import app.cover.StylePickerUi;
import app.headphone.ActionItem;
import app.headphone.HeadphoneStyle;

import kotlin.Unit;

public final class EnumComposable implements Function2 {
    public final int $$default;
    public final int $$changed;
    public final Enum $action_modes_ascii;
    public final Function1 onAction;
    public final Function0 onSelect;

    /**
     * The last int is the branch selector, and the one before it holds the change flags. The
     * enum's type must match the branch that the selector picks.
     */
    public EnumComposable(Enum value, Function1 function1, Function0 function0, int i, int i2) {
        this.$$default = i2;
        this.$action_modes_ascii = value;
        this.onAction = function1;
        this.onSelect = function0;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // 0 requires a HeadphoneStyle and calls StylePicker. Any other value requires an
        // ActionItem and calls StylePickerUi.StylePickerPanel. A mismatched enum throws
        // ClassCastException.
        switch (this.$$default) {
            case 0:
                ((Integer) obj2).intValue();
                MusicHeadphonesStylePickerPanel.StylePicker((HeadphoneStyle) this.$action_modes_ascii, this.onAction, this.onSelect, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            default: {
                // This cast runs before the Integer is unboxed, so a wrong enum type fails here
                // first.
                ActionItem item = (ActionItem) this.$action_modes_ascii;
                ((Integer) obj2).intValue();
                ConcurrentHashMap cache = StylePickerUi.cache;
                StylePickerUi.StylePickerPanel(item, this.onAction, this.onSelect, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
