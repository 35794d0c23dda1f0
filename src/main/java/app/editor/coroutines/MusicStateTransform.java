/*
 * Writes one captured boolean into a state copy, with classId choosing the target. Branch 0 sets
 * it in a DotState, and the other two set it at different positions of a MusicState copy.
 */
package app.editor.coroutines;

import com.soltarex.music.state.MusicState;
import com.soltarex.music.state.MusicViewModel;
import app.dots.DotState;
import kotlin.jvm.functions.Function1;

public final class MusicStateTransform implements Function1 {
    public final int classId;
    public final boolean enabled;

    public MusicStateTransform(boolean z, int i) {
        this.classId = i;
        this.enabled = z;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                DotState dotState = (DotState) obj;
                boolean z = this.enabled;
                // 268435455 − 266338303 = 2097152 = 2^21, so by DotState.copy's cleared-bit rule
                // only field 22 takes the flag; e.g. enabled = false switches that field off
                // whatever it held.
                return DotState.copy(dotState, null, null, 0, 0, 0, null, null, null, null, 0L, 0L, 0, null, 0.0f, null, null, 0, 0, 0, 0, null, z, null, 0, false, false, null, null, 266338303);
            case 1:
                MusicState musicState = (MusicState) obj;
                boolean z2 = this.enabled;
                // The flag is the 47th value, just before the two trailing ints -1 and 16383, with
                // default-like values in every other position.
                return MusicState.copy(musicState, null, null, null, null, null, false, null, null, 0.0f, 0.0f, false, null, null, null, null, null, null, 0.0f, 0.0f, 0, null, false, false, null, false, null, null, false, null, null, null, null, null, 0, false, null, 0, 0.0f, 0, false, null, false, false, null, false, false, z2, -1, 16383);
            default:
                MusicState musicState2 = (MusicState) obj;
                boolean z3 = this.enabled;
                // Same shape as case 1, but the flag is the 46th value, false sits in the 47th,
                // and the second trailing int is 24575 instead of 16383.
                return MusicState.copy(musicState2, null, null, null, null, null, false, null, null, 0.0f, 0.0f, false, null, null, null, null, null, null, 0.0f, 0.0f, 0, null, false, false, null, false, null, null, false, null, null, null, null, null, 0, false, null, 0, 0.0f, 0, false, null, false, false, null, false, z3, false, -1, 24575);
        }
    }
}
