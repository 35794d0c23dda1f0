/*
 * A restart block for songPanel: it keeps the MusicState, eight callbacks and the change flags of
 * one call, and each invoke repeats that call with the composer it receives. The callbacks cover
 * title and lyrics edits, font size, line spacing, clearing lyrics, and player style, size and
 * opacity. Constructor and songPanel take them in different order from the field list, so adding a
 * parameter means changing the fields, the constructor and the call together.
 */
package app.music.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.soltarex.music.state.MusicState;

import function.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function0;

public final class MusicSongPanelContent implements Function2 {
    public final Function1 onFontSizeChange;
    public final Function1 onLineSpacingChange;
    public final Function0 onClearLyrics;
    public final Function1 onLyricsChange;
    public final MusicState state;
    public final Function1 onPlayerStyleChange;
    public final Function1 onPlayerSizeChange;
    public final Function1 onPlayerOpacityChange;
    public final Function1 onTitleChange;
    /**
     * Change flags of the original songPanel call, reused on every restart.
     */
    public final int changed;

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        MusicState state = this.state;
        Function1 onTitleChange = this.onTitleChange;
        Function1 onLyricsChange = this.onLyricsChange;
        Function1 onFontSizeChange = this.onFontSizeChange;
        Function1 onLineSpacingChange = this.onLineSpacingChange;
        Function0 onClearLyrics = this.onClearLyrics;
        Function1 onPlayerStyleChange = this.onPlayerStyleChange;
        Function1 onPlayerSizeChange = this.onPlayerSizeChange;
        Function1 onPlayerOpacityChange = this.onPlayerOpacityChange;
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // Arguments follow songPanel's order: state, title, lyrics, font size, line spacing,
        // clear, then the three player callbacks, composer and flags. The flags passed to invoke
        // are unboxed and dropped; the stored flags with bit 1 set go through updateChangedFlags.
        MusicSongPanel.songPanel(state, onTitleChange, onLyricsChange, onFontSizeChange, onLineSpacingChange, onClearLyrics, onPlayerStyleChange, onPlayerSizeChange, onPlayerOpacityChange, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Parameters are in the same order as the songPanel call, which is not the order the fields
     * are declared in.
     */
    public MusicSongPanelContent(MusicState musicState, Function1 onTitleChange, Function1 onLyricsChange, Function1 onFontSizeChange, Function1 onLineSpacingChange, Function0 onClearLyrics, Function1 onPlayerStyleChange, Function1 onPlayerSizeChange, Function1 onPlayerOpacityChange, int changed) {
        this.state = musicState;
        this.onTitleChange = onTitleChange;
        this.onLyricsChange = onLyricsChange;
        this.onFontSizeChange = onFontSizeChange;
        this.onLineSpacingChange = onLineSpacingChange;
        this.onClearLyrics = onClearLyrics;
        this.onPlayerStyleChange = onPlayerStyleChange;
        this.onPlayerSizeChange = onPlayerSizeChange;
        this.onPlayerOpacityChange = onPlayerOpacityChange;
        this.changed = changed;
    }
}
