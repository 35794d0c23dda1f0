/*
 * Function1 that writes one float, amount, into a state object; mode decides the type and the
 * field. Mode 0 sets one AsciiRenderConfig value, modes 1 and 2 change a MusicState's player
 * transform or cable, and any other mode sets a HeadphoneInstance angle. Each branch clamps amount
 * to its own range and returns a new object made through that type's copy method.
 */
package app.ascii.sticker;

import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

import app.ascii.AsciiRenderConfig;

import app.headphone.HeadphoneInstance;
import app.headphone.MusicCableState;
import app.headphone.MusicStickerTransform;

import com.soltarex.music.state.MusicState;
import com.soltarex.music.state.MusicViewModel;

public final class EditorStateUpdater implements Function1 {
    /**
     * Must match the runtime type passed to invoke, because each branch casts its argument without
     * checking.
     */
    public final int mode;
    public final float amount;

    public EditorStateUpdater(float amount, int mode) {
        this.mode = mode;
        this.amount = amount;
    }

    @Override
    public final Object invoke(Object object) {
        int mode = this.mode;
        float amount = this.amount;
        switch (mode) {
            case 0: {
                AsciiRenderConfig config = (AsciiRenderConfig) object;
                // amount clamped to 0..1 goes to the thirteenth argument; mask 2093055 is 2^21 − 1
                // with only that argument's bit, 4096, cleared.
                return AsciiRenderConfig.copy$default(config, null, null, false, 0.0F, 0.0F, 0,
                        0.0F, 0, 0, false, 0.0F, false,
                        RangesKt.coerceIn(amount, 0.0F, 1.0F), false, false, 0, 0.0f, false, 0.0f, 0L, false, 2093055);
            }
            case 1: {
                MusicState state = (MusicState) object;
                int stableFlags = MusicViewModel.$stable;
                // Without a player, the same state object comes back unchanged.
                if (!state.hasPlayer) return state;
                // Clamped to −180..180, so 270 becomes 180. Transform mask 11 clears only the
                // third argument's bit, and state mask −129 clears only the eighth, the transform.
                float angle = RangesKt.coerceIn(amount, -180.0f, 180.0f);
                MusicStickerTransform tf = state.playerTransform;
                return MusicState.copy(state, null, null, null, null,
                        null, false, null,
                        MusicStickerTransform.copyWith(tf, null, 0.0f, angle, 11),
                        0.0f, 0.0f, 
                        false, null, null, null, null, null, null, 0.0f, 0.0f, 0, null, false,
                        false, null, false, null, null, false, null, null, null, null, null, 0,
                        false, null, 0, 0.0f, 0, false, null, false, false, null, 
                        false, false, false, -129, 32767);
            }
            case 2: {
                MusicState state = (MusicState) object;
                int stableFlags = MusicViewModel.$stable;
                // Non-finite values fall back to 1.
                MusicCableState cableNew = MusicCableState.copyWith(state.cable,
                        null, null, null, null, null, null, null,
                        null, 0.0f,
                        (!Float.isInfinite(amount) && !Float.isNaN(amount)) ? RangesKt.coerceIn(amount, 1.0f, 24.0f) : 1.0f,
                        1023);
                // Mask Integer.MAX_VALUE clears only bit 31, the thirty-second argument, where the
                // rebuilt cable is passed.
                return MusicState.copy(state, null, null, null, null, null, false, null, null,
                        0.0f, 0.0f, 
                        false, null, null, null, null, null, null, 0.0f, 0.0f, 0, null, false,
                        false, null, false, null, null, false, null, null, null, cableNew,
                        null, 0, false, null, 0, 0.0f, 0, false, null,
                        false, false, null, false, false, false, Integer.MAX_VALUE, 32767);
            }
            default: {
                HeadphoneInstance inst = (HeadphoneInstance) object;
                int stableFlags = MusicViewModel.$stable;
                // A narrower range than the player rotation: −25..25, so 40 becomes 25.
                float angle = RangesKt.coerceIn(amount, -25.0f, 25.0f);
                return HeadphoneInstance.copyWith(inst,
                        null, null, 0, angle, null, null, 111);
            }
        }
    }
}
