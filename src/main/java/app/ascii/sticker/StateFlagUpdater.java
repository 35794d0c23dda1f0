/*
 * Supplies an update function that copies a state object with one boolean set from flag. Kinds 0
 * to 2 copy an AsciiRenderConfig, each writing flag into a different parameter slot. Kind 3 copies
 * a DotState, and any other kind copies a MusicState.
 */
package app.ascii.sticker;

import app.ascii.AsciiRenderConfig;
import app.dots.DotState;
import com.soltarex.music.state.MusicState;
import com.soltarex.music.state.MusicViewModel;

import kotlin.jvm.functions.Function1;

public final class StateFlagUpdater implements Function1 {
    public final int kind;
    public final boolean flag;

    /**
     * Takes flag before kind, the reverse of the field order.
     */
    public StateFlagUpdater(boolean flag, int kind) {
        this.kind = kind;
        this.flag = flag;
        }

    @Override
    public final Object invoke(Object obj) {
        MusicState musicState;
        switch (this.kind) {
            case 0:
                // Each copy passes flag in one position and placeholders elsewhere. The final
                // bitmask decides which placeholders are replaced by the source's values, so the
                // slot and the mask must change together.
                return AsciiRenderConfig.copy$default((AsciiRenderConfig) obj, null, null, false, 0.0f, 0.0f, 0, 0.0f, 0, 0, false, 0.0f, false, 0.0f, this.flag, false, 0, 0.0f, false, 0.0f, 0L, false, 2088959);
            case 1:
                return AsciiRenderConfig.copy$default((AsciiRenderConfig) obj, null, null, false, 0.0f, 0.0f, 0, 0.0f, 0, 0, this.flag, 0.0f, false, 0.0f, false, false, 0, 0.0f, false, 0.0f, 0L, false, 2096639);
            case 2:
                return AsciiRenderConfig.copy$default((AsciiRenderConfig) obj, null, null, false, 0.0f, 0.0f, 0, 0.0f, 0, 0, false, 0.0f, this.flag, 0.0f, false, false, 0, 0.0f, false, 0.0f, 0L, false, 2095103);
            case 3:
                // DotState.copy follows the same mask scheme, with flag as the 25th argument after
                // the state.
                return DotState.copy((DotState) obj, null, null, 0, 0, 0, null, null, null, null, 0L, 0L, 0, null, 0.0f, null, null, 0, 0, 0, 0, null, false, null, 0, this.flag, false, null, null, 251658239);
            default:
                boolean value = this.flag;
                MusicState state = (MusicState) obj;
                int marker = MusicViewModel.$stable;
                musicState = MusicState.copy(state, null, null, null, null, null, false, null, null, 0.0f, 0.0f, false, null, null, null, null, null, null, 0.0f, 0.0f, 0, null, false, false, null, false, null, null, false, null, null, null, null, null, 0, false, null, 0, 0.0f, 0, false, null, false, false, null, value, false, false, -1, 28671);
                return musicState;
            }
        }
    }
