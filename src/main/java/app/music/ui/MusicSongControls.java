/*
 * A restart block for normalSongContent: it stores the state, the four callbacks and the change
 * flags of one call, and each invoke repeats that call with the composer it is given, so the
 * content can be recomposed without its caller.
 */
package app.music.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.soltarex.music.state.MusicState;

import function.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function0;

public final class MusicSongControls implements Function2 {
    public final Function0 onClearLyrics;
    public final Function1 onFontSizeChange;
    public final Function1 onLyricsChange;
    public final MusicState state;
    public final Function1 onTitleChange;
    /**
     * Change flags of the original call, reused on every restart.
     */
    public final int changed;

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        MusicState state = this.state;
        Function1 onTitleChange = this.onTitleChange;
        Function1 onLyricsChange = this.onLyricsChange;
        Function1 onFontSizeChange = this.onFontSizeChange;
        Function0 onClearLyrics = this.onClearLyrics;
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // The flags passed to invoke are unboxed but ignored; the stored flags with bit 1 set go
        // through updateChangedFlags instead.
        MusicSongPanel.normalSongContent(state, onTitleChange, onLyricsChange, onFontSizeChange, onClearLyrics, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }

    public MusicSongControls(MusicState musicState, Function1 onTitleChange, Function1 onLyricsChange, Function1 onFontSizeChange, Function0 onClearLyrics, int changed) {
        this.state = musicState;
        this.onTitleChange = onTitleChange;
        this.onLyricsChange = onLyricsChange;
        this.onFontSizeChange = onFontSizeChange;
        this.onClearLyrics = onClearLyrics;
        this.changed = changed;
    }
}
