/*
 * Stores a glass dialog button's label, integer width and height, click callback and modifier, and
 * on invoke replays EditorGlassDialogs.GlassDialogButton with them, using the passed Composer. The
 * Integer argument is unboxed and not used. changedFlags reaches the button with bit 0 set via
 * updateChangedFlags, and defaultBits is passed unchanged.
 */
package editor.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function0;

public final class LabelWrapper implements Function2 {
    public final String labelText;
    public final int width;
    public final int height;
    public final Function0 onClick;
    public final Modifier modifier;
    public final int changedFlags;
    public final int defaultBits;

    public LabelWrapper(String labelText, int width, int height, Function0 onClick, Modifier modifier, int changedFlags, int defaultBits) {
        this.labelText = labelText;
        this.width = width;
        this.height = height;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String str = this.labelText;
        int i10 = this.width;
        int i11 = this.height;
        Function0 function0 = this.onClick;
        Modifier modifier = this.modifier;
        int defaultBits = this.defaultBits;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // width and height go through as ints in the order given. Example: changedFlags 2 becomes
        // 3 before updateChangedFlags.
        EditorGlassDialogs.GlassDialogButton(str, i10, i11, function0, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultBits);
        return Unit.INSTANCE;
    }
}
