/*
 * A restart block that repeats one colorEntry call with the stored color, flags and callback when
 * its scope is recomposed.
 */
package app.music.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import function.Function1;
import kotlin.jvm.functions.Function2;

public final class MusicSongFooter implements Function2 {
    public final int color;
    public final Function1 onColorChange;
    public final int changed;

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // colorEntry takes the flags before the composer and the callback last; the stored flags
        // get bit 1 set and pass through updateChangedFlags.
        MusicSongPanel.colorEntry(color, RecomposeScopeImplKt.updateChangedFlags(changed | 1), composer, onColorChange);
        return kotlin.Unit.INSTANCE;
    }

    public MusicSongFooter(int color, int changed, Function1 function1) {
        this.color = color;
        this.onColorChange = function1;
        this.changed = changed;
    }
}
