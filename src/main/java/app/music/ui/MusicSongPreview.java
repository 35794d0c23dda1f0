/*
 * A restart block that repeats songDivider, which takes only the composer and change flags, when
 * its scope is recomposed.
 */
package app.music.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

public final class MusicSongPreview implements Function2 {
    public final int changed;

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // The stored flags with bit 1 set go through updateChangedFlags; the incoming ones are
        // ignored.
        MusicSongPanel.songDivider(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return kotlin.Unit.INSTANCE;
    }

    public MusicSongPreview(int changed) {
        this.changed = changed;
    }
}
