/*
 * A restart block that repeats one stepperGroup call with its stored label, current value, bounds
 * and decrease and increase handlers when the scope is recomposed.
 */
package app.music.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function0;

public final class MusicSongTitleBar implements Function2 {
    public final String label;
    /**
     * The value and the min and max bounds are stored as given; nothing here checks that value
     * lies between them.
     */
    public final int value;
    public final int min;
    public final int max;
    public final Function0 onDecrease;
    public final Function0 onIncrease;
    public final int changed;

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        String label = this.label;
        int value = this.value;
        int min = this.min;
        int max = this.max;
        Function0 onDecrease = this.onDecrease;
        Function0 onIncrease = this.onIncrease;
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // The flags passed to invoke are unboxed and dropped; the stored flags with bit 1 set go
        // through updateChangedFlags before the call.
        MusicSongPanel.stepperGroup(label, value, min, max, onDecrease, onIncrease, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return kotlin.Unit.INSTANCE;
    }

    public MusicSongTitleBar(String label, int value, int min, int max, Function0 onDecrease, Function0 onIncrease, int changed) {
        this.label = label;
        this.value = value;
        this.min = min;
        this.max = max;
        this.onDecrease = onDecrease;
        this.onIncrease = onIncrease;
        this.changed = changed;
    }
}
