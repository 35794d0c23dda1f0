/*
 * Holds the arguments of MusicHeadphonesPanel.StyleRow so it can be run again from a callback
 * given a Composer and an Integer, whose value is ignored.
 */
package headphones;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import function.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class RememberedComposable implements Function2 {
    public final int changedFlags;
    public final int flags;
    public final Function1 content;
    public final Function0 onClick;

    public RememberedComposable(int i, Function1 function1, Function0 function0, int i2) {
        this.flags = i;
        this.content = function1;
        this.onClick = function0;
        this.changedFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // StyleRow takes its arguments in a different order from the constructor: flags, adjusted
        // change flags, Composer, click callback, then content.
        MusicHeadphonesPanel.StyleRow(this.flags, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), (Composer) obj, this.onClick, this.content);
        return Unit.INSTANCE;
    }
}
