/*
 * A restart block that repeats one textFieldRow call with its stored label, value, placeholder and
 * callback when the scope is recomposed.
 */
package app.music.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import function.Function1;
import kotlin.jvm.functions.Function2;

public final class MusicSongHeader implements Function2 {
    public final int changed;
    public final String label;
    public final Function1 onValueChange;
    public final String placeholder;
    /**
     * The text as it was when the block was built; a new value needs a new MusicSongHeader.
     */
    public final String value;

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        String label = this.label;
        String value = this.value;
        String placeholder = this.placeholder;
        Function1 onValueChange = this.onValueChange;
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // The incoming flags are ignored; the stored ones, with bit 1 set and passed through
        // updateChangedFlags, are used instead.
        MusicSongPanel.textFieldRow(label, value, placeholder, onValueChange, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return kotlin.Unit.INSTANCE;
    }

    public MusicSongHeader(String label, String value, String placeholder, Function1 onValueChange, int changed) {
        this.label = label;
        this.value = value;
        this.placeholder = placeholder;
        this.onValueChange = onValueChange;
        this.changed = changed;
    }
}
