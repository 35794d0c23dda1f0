package app.music.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import function.n;

/**
 * Restart block for songDivider, which takes nothing but the composer and flags.
 */
public final class MusicSongPreview implements n {
    public final int changed;

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // changed | 1 forces the rerun.
        MusicSongPanel.songDivider(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return sh.n.a;
    }

    public MusicSongPreview(int changed) {
        this.changed = changed;
    }
}
