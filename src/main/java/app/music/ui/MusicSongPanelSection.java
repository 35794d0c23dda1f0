package app.music.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.soltarex.music.state.MusicState;

import function.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function0;

/**
 * A restart block for vinylSongContent: it stores the state, five callbacks and change flags of
 * one call, and each invoke repeats that call with the given composer. Unlike songPanel's block it
 * carries a photo-picking callback and no clear-lyrics callback.
 */
public final class MusicSongPanelSection implements Function2 {
    public final int changed;
    public final Function1 onFontSizeChange;
    public final Function1 onLineSpacingChange;
    public final Function1 onLyricsChange;
    public final Function0 onPickPhoto;
    public final MusicState state;
    /**
     * Passed first among the callbacks, ahead of onPickPhoto.
     */
    public final Function1 onTitleChange;

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        MusicState state = this.state;
        Function1 onTitleChange = this.onTitleChange;
        Function0 onPickPhoto = this.onPickPhoto;
        Function1 onLyricsChange = this.onLyricsChange;
        Function1 onFontSizeChange = this.onFontSizeChange;
        Function1 onLineSpacingChange = this.onLineSpacingChange;
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // Arguments follow vinylSongContent's order: state, title, photo, lyrics, font size, line
        // spacing. The flags handed to invoke are ignored; the stored ones with bit 1 set go
        // through updateChangedFlags.
        MusicSongPanel.vinylSongContent(state, onTitleChange, onPickPhoto, onLyricsChange, onFontSizeChange, onLineSpacingChange, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return kotlin.Unit.INSTANCE;
    }

    public MusicSongPanelSection(MusicState musicState, Function1 onTitleChange, Function0 onPickPhoto, Function1 onLyricsChange, Function1 onFontSizeChange, Function1 onLineSpacingChange, int changed) {
        this.state = musicState;
        this.onTitleChange = onTitleChange;
        this.onPickPhoto = onPickPhoto;
        this.onLyricsChange = onLyricsChange;
        this.onFontSizeChange = onFontSizeChange;
        this.onLineSpacingChange = onLineSpacingChange;
        this.changed = changed;
    }
}
