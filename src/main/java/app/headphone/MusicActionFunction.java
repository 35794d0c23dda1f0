/*
 * State reducer bound to one MusicLinkCandidate. Action 0 returns a copy of the MusicState that
 * carries the candidate. Any other action adds the candidate's url to the dismissed import keys
 * and sets the import state to Resolving for its source. Both paths build a new MusicState through
 * MusicState.copy and do not change the input.
 */
package app.headphone;

import app.music.imports.ImportState;
import app.music.imports.MusicLinkCandidate;

import kotlin.jvm.functions.Function1;

import com.soltarex.music.state.MusicState;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class MusicActionFunction implements Function1<MusicState, MusicState> {
    public final int action;
    public final MusicLinkCandidate candidate;

    public MusicActionFunction(MusicLinkCandidate candidate, int action) {
        this.action = action;
        this.candidate = candidate;
    }

    @Override
    public final MusicState invoke(MusicState musicState) {
        switch (this.action) {
            case 0:
                return MusicState.copy(musicState, null, null, null, null, null, false, null, null, 0.0F,
                        0.0F, false, null, null, null, null, null, null, 0.0F, 0.0F, 0, null, false, false, null,
                        false, null, this.candidate, false, null, null, null, null, null, 0, false, null, 0, 0.0F, 0,
                        false, null, false, false, null, false, false, false, -67108865, 32767);
            default: {
                MusicLinkCandidate candidate = this.candidate;
                // SetsKt.plus returns a new set with the url added and leaves
                // musicState.dismissedImportKeys untouched. An already dismissed url leaves the
                // contents the same. The result is then copied into a LinkedHashSet, which keeps
                // insertion order.
                Set set = SetsKt.plus(musicState.dismissedImportKeys, candidate.url);
                return MusicState.copy(musicState, null, null, null, null, null, false, null, null, 0.0F,
                        0.0F, false, null, null, null, null, null, null, 0.0F, 0.0F, 0, null, false, false, null,
                        false, null, null, false, new ImportState.Resolving(candidate.source), new java.util.LinkedHashSet(set), "", null, null, 0,
                        false, null, 0, 0.0F, 0, false, null, false, false, null, false, false, false, -2080374785,
                        32767);
            }
        }
    }
}
