/*
 * Compose restart callback that re-runs PoolRegistry.MusicLinkSection with the candidate, the two
 * callbacks, the modifier and the flags it captured.
 */
package app.music.imports;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MusicLinkSectionComposable implements Function2 {
    public final MusicLinkCandidate candidate;
    public final Function0 onPrimary;
    public final Function0 onSecondary;
    public final Modifier modifier;
    public final int changed;
    public final int flags;

    public MusicLinkSectionComposable(MusicLinkCandidate candidate, Function0 onPrimary, Function0 onSecondary, Modifier modifier, int changed, int flags) {
        this.candidate = candidate;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.modifier = modifier;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        MusicLinkCandidate candidate = this.candidate;
        Function0 function0 = this.onPrimary;
        Function0 function02 = this.onSecondary;
        Modifier modifier = this.modifier;
        int i = this.flags;
        // The flags value is passed on unchanged. Only the change flags get the low bit set and
        // are adjusted by updateChangedFlags.
        PoolRegistry.MusicLinkSection(candidate, function0, function02, modifier, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), i);
        return Unit.INSTANCE;
    }
}
