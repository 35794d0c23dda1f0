/*
 * Holds a MusicState, a long run of callbacks and seven int flag words, and replays them into
 * MusicPanels.MusicScreen each time invoke is called with a Composer and an Integer. Every field
 * is final and is set only in the constructor. So each invoke passes the same state object and the
 * same callbacks, and a newer state needs a new instance. Function0 callbacks take no argument and
 * Function1 callbacks take one. invoke changes only the first flag word before forwarding. It
 * sends all five flag words through updateChangedFlags and hands the two defaults masks over as
 * stored.
 */
package musicpanel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import function.Function1;
import kotlin.jvm.functions.Function2;

import com.soltarex.music.state.MusicState;

import kotlin.jvm.functions.Function0;

// Recomposition lambda: calls MusicScreen again with the captured arguments.
public final class MusicScreenContent implements Function2 {
    /**
     * The state reference is final, so every redraw driven by this instance sees this exact object
     * rather than any later state.
     */
    public final MusicState state;
    /**
     * The callbacks from here through onCutoutToggle are declared in the same order as
     * MusicScreen's parameters, and invoke passes them back in that order. Adding, removing or
     * moving one means changing this field list, the constructor and the call in invoke together.
     */
    public final Function0 onBack;
    public final Function0 onPlayPause;
    public final Function1 onSeek;
    public final Function0 onNext;
    public final Function1 onTitleChange;
    public final Function1 onArtistChange;
    public final Function1 onSpeedChange;
    public final Function1 onPitchChange;
    public final Function1 onLoopChange;
    public final Function1 onShuffleChange;
    public final Function1 onRepeatChange;
    public final Function0 onPrevious;
    public final Function1 onVolume;
    public final Function0 onOpenSearch;
    public final Function1 onSearch;
    public final Function0 onCloseSearch;
    public final Function1 onSelectTrack;
    public final Function1 onDeleteTrack;
    public final Function1 onRename;
    public final Function1 onError;
    public final Function1 onSortChange;
    public final Function0 onImport;
    public final Function1 onImportResult;
    public final Function1 onExpand;
    public final Function1 onFavorite;
    public final Function1 onQueueAdd;
    public final Function1 onQueueRemove;
    public final Function1 onQueueMove;
    public final Function1 onEffectSelect;
    public final Function1 onEffectStrength;
    public final Function1 onStickerAdd;
    public final Function1 onStickerRemove;
    public final Function1 onThemeChange;
    public final Function1 onLyricsToggle;
    public final Function0 onShare;
    public final Function0 onSave;
    public final Function0 onReset;
    public final Function1 onTimerSet;
    public final Function1 onEqualizerChange;
    public final Function1 onBalanceChange;
    public final Function0 onShowSettings;
    public final Function0 onHideSettings;
    public final Function0 onDismissDialog;
    public final Function1 onExport;
    public final Function1 onPermission;
    public final Function1 onCutoutToggle;
    /**
     * These five words are change flags forwarded to MusicScreen. Only changed gets extra handling
     * in invoke; the other four go through updateChangedFlags as stored.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;
    public final int changed3;
    public final int changed4;
    /**
     * Both defaults masks reach MusicScreen exactly as stored, without passing through
     * updateChangedFlags.
     */
    public final int defaults;
    public final int defaults1;

    /**
     * Each argument is stored by reference in its same-named field with no checks, so a null state
     * or callback reaches MusicScreen as given.
     */
    public MusicScreenContent(MusicState state, Function0 onBack, Function0 onPlayPause, Function1 onSeek, Function0 onNext, Function1 onTitleChange, Function1 onArtistChange, Function1 onSpeedChange, Function1 onPitchChange, Function1 onLoopChange, Function1 onShuffleChange, Function1 onRepeatChange, Function0 onPrevious, Function1 onVolume, Function0 onOpenSearch, Function1 onSearch, Function0 onCloseSearch, Function1 onSelectTrack, Function1 onDeleteTrack, Function1 onRename, Function1 onError, Function1 onSortChange, Function0 onImport, Function1 onImportResult, Function1 onExpand, Function1 onFavorite, Function1 onQueueAdd, Function1 onQueueRemove, Function1 onQueueMove, Function1 onEffectSelect, Function1 onEffectStrength, Function1 onStickerAdd, Function1 onStickerRemove, Function1 onThemeChange, Function1 onLyricsToggle, Function0 onShare, Function0 onSave, Function0 onReset, Function1 onTimerSet, Function1 onEqualizerChange, Function1 onBalanceChange, Function0 onShowSettings, Function0 onHideSettings, Function0 onDismissDialog, Function1 onExport, Function1 onPermission, Function1 onCutoutToggle, int changed, int changed1, int changed2, int changed3, int changed4, int defaults, int defaults1) {
        this.state = state;
        this.onBack = onBack;
        this.onPlayPause = onPlayPause;
        this.onSeek = onSeek;
        this.onNext = onNext;
        this.onTitleChange = onTitleChange;
        this.onArtistChange = onArtistChange;
        this.onSpeedChange = onSpeedChange;
        this.onPitchChange = onPitchChange;
        this.onLoopChange = onLoopChange;
        this.onShuffleChange = onShuffleChange;
        this.onRepeatChange = onRepeatChange;
        this.onPrevious = onPrevious;
        this.onVolume = onVolume;
        this.onOpenSearch = onOpenSearch;
        this.onSearch = onSearch;
        this.onCloseSearch = onCloseSearch;
        this.onSelectTrack = onSelectTrack;
        this.onDeleteTrack = onDeleteTrack;
        this.onRename = onRename;
        this.onError = onError;
        this.onSortChange = onSortChange;
        this.onImport = onImport;
        this.onImportResult = onImportResult;
        this.onExpand = onExpand;
        this.onFavorite = onFavorite;
        this.onQueueAdd = onQueueAdd;
        this.onQueueRemove = onQueueRemove;
        this.onQueueMove = onQueueMove;
        this.onEffectSelect = onEffectSelect;
        this.onEffectStrength = onEffectStrength;
        this.onStickerAdd = onStickerAdd;
        this.onStickerRemove = onStickerRemove;
        this.onThemeChange = onThemeChange;
        this.onLyricsToggle = onLyricsToggle;
        this.onShare = onShare;
        this.onSave = onSave;
        this.onReset = onReset;
        this.onTimerSet = onTimerSet;
        this.onEqualizerChange = onEqualizerChange;
        this.onBalanceChange = onBalanceChange;
        this.onShowSettings = onShowSettings;
        this.onHideSettings = onHideSettings;
        this.onDismissDialog = onDismissDialog;
        this.onExport = onExport;
        this.onPermission = onPermission;
        this.onCutoutToggle = onCutoutToggle;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
        this.changed3 = changed3;
        this.changed4 = changed4;
        this.defaults = defaults;
        this.defaults1 = defaults1;
    }

    /**
     * The arguments arrive untyped: the first must be a Composer and the second an Integer, or the
     * casts throw ClassCastException. A null second argument throws NullPointerException when
     * unboxed.
     */
    @Override
    public Object invoke(Object obj, Object obj2) {
        // The Composer goes to MusicScreen right after the last callback and ahead of the flag
        // words.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // changed | 1 sets bit 0 of the first flag word before updateChangedFlags rewrites it. For
        // example, a stored changed of 6 (binary 110) goes in as 7 (binary 111). changed1 to
        // changed4 are rewritten without that bit, and defaults and defaults1 are passed straight
        // through.
        MusicPanels.MusicScreen(this.state, this.onBack, this.onPlayPause, this.onSeek, this.onNext, this.onTitleChange, this.onArtistChange, this.onSpeedChange, this.onPitchChange, this.onLoopChange, this.onShuffleChange, this.onRepeatChange, this.onPrevious, this.onVolume, this.onOpenSearch, this.onSearch, this.onCloseSearch, this.onSelectTrack, this.onDeleteTrack, this.onRename, this.onError, this.onSortChange, this.onImport, this.onImportResult, this.onExpand, this.onFavorite, this.onQueueAdd, this.onQueueRemove, this.onQueueMove, this.onEffectSelect, this.onEffectStrength, this.onStickerAdd, this.onStickerRemove, this.onThemeChange, this.onLyricsToggle, this.onShare, this.onSave, this.onReset, this.onTimerSet, this.onEqualizerChange, this.onBalanceChange, this.onShowSettings, this.onHideSettings, this.onDismissDialog, this.onExport, this.onPermission, this.onCutoutToggle, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1), RecomposeScopeImplKt.updateChangedFlags(this.changed2), RecomposeScopeImplKt.updateChangedFlags(this.changed3), RecomposeScopeImplKt.updateChangedFlags(this.changed4), this.defaults, this.defaults1);
        // Unit.INSTANCE is returned because Function2 must yield a value; MusicScreen's own
        // outcome is not passed back to the caller.
        return kotlin.Unit.INSTANCE;
    }
}
