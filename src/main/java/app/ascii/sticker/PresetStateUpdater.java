/*
 * Function1 that writes one clamped float, amount, into a state object chosen by mode and returns
 * a new copy. Modes 0 to 2 set an AsciiRenderConfig value, and modes 3 and 5 change the scale or
 * the angle inside a HeadphoneInstance transform. Mode 4, 6, 7 and any higher mode change a
 * MusicState, with 7 going through its cable. Each branch casts without checking, so the caller
 * must pair each mode with the right type.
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

public final class PresetStateUpdater implements Function1 {
    public final int mode;
    public final float amount;

    public PresetStateUpdater(float amount, int mode) {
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
                // Clamped to 0..1 into the eleventh argument; mask 2096127 clears only that
                // argument's bit, 1024.
                return AsciiRenderConfig.copy$default(config, null, null, false, 0.0F, 0.0F, 0,
                        0.0F, 0, 0, false, RangesKt.coerceIn(amount, 0.0F, 1.0F), false,
                        0.0f, false, false, 0, 0.0f, false, 0.0f, 0L, false, 2096127);
            }
            case 1: {
                AsciiRenderConfig config = (AsciiRenderConfig) object;
                // Clamped to 0.55..3.5 into the seventh argument, whose bit 64 is the only one
                // mask 2097087 clears; 4 becomes 3.5.
                return AsciiRenderConfig.copy$default(config, null, null, false, 0.0F, 0.0F, 0,
                        RangesKt.coerceIn(amount, 0.55f, 3.5f), 0, 0, false, 0.0F, false,
                        0.0f, false, false, 0, 0.0f, false, 0.0f, 0L, false, 2097087);
            }
            case 2: {
                AsciiRenderConfig config = (AsciiRenderConfig) object;
                // Clamped to 0..1 into the seventeenth argument; mask 2031615 clears only that
                // argument's bit, 65536.
                return AsciiRenderConfig.copy$default(config, null, null, false, 0.0F, 0.0F, 0,
                        0.0F, 0, 0, false, 0.0F, false, 0.0f, false,
                        false, 0, RangesKt.coerceIn(amount, 0.0F, 1.0F), false,
                        0.0f, 0L, false, 2031615);
            }
            case 3: {
                HeadphoneInstance inst = (HeadphoneInstance) object;
                int stableFlags = MusicViewModel.$stable;
                // Scale is clamped to 0.01..0.95, so 0 becomes 0.01 and 1 becomes 0.95; transform
                // mask 13 clears only bit 2, the scale argument.
                float scale = RangesKt.coerceIn(amount, 0.01f, 0.95f);
                MusicStickerTransform tf = inst.transform;
                return HeadphoneInstance.copyWith(inst,
                        null, MusicStickerTransform.copyWith(tf, null, scale, 0.0f, 13),
                        0, 0.0f, null, null, 123);
            }
            case 4: {
                MusicState state = (MusicState) object;
                int stableFlags = MusicViewModel.$stable;
                // Clamped to 10..48 into the eighteenth argument, the only one whose bit mask
                // −131073 clears; 5 becomes 10.
                return MusicState.copy(state, null, null, null, null, null, false, null,
                        null, 0.0f, 0.0f, false, null, null, null, null,
                        null, null, RangesKt.coerceIn(amount, 10.0f, 48.0f), 0.0f, 0, null,
                        false, false, null, false, null, null, false, null, null, null, null, null, 0,
                        false, null, 0, 0.0f, 0, false, null, false, false,
                        null, false, false, false, -131073, 32767);
            }
            case 5: {
                HeadphoneInstance inst = (HeadphoneInstance) object;
                int stableFlags = MusicViewModel.$stable;
                // Same −180..180 range and transform mask 11 as the player rotation, but applied
                // to the HeadphoneInstance transform.
                float angle = RangesKt.coerceIn(amount, -180.0f, 180.0f);
                MusicStickerTransform tf = inst.transform;
                return HeadphoneInstance.copyWith(inst,
                        null, MusicStickerTransform.copyWith(tf, null, 0.0f, angle, 11),
                        0, 0.0f, null, null, 123);
            }
            case 6: {
                MusicState state = (MusicState) object;
                int stableFlags = MusicViewModel.$stable;
                // Without a player the state comes back unchanged. Otherwise amount clamped to
                // 0..1 goes to the ninth argument, bit 256, which is the bit −257 clears.
                if (!state.hasPlayer) return state;
                return MusicState.copy(state, null, null, null, null, null, false,
                        null, null, RangesKt.coerceIn(amount, 0.0f, 1.0f),
                        0.0f, false, null, null, null, null, null, null, 0.0f, 0.0f, 0, null, false,
                        false, null, false, null, null, false, null, null, null, null, null, 0,
                        false, null, 0, 0.0f, 0, false, null, false, false,
                        null, false, false, false, -257, 32767);
            }
            case 7: {
                MusicState state = (MusicState) object;
                int stableFlags = MusicViewModel.$stable;
                // Clamped to 0..1 into the ninth cable argument, whose bit 256 is the one 1791
                // clears. The state mask Integer.MAX_VALUE then swaps in only the cable.
                MusicCableState cableNew = MusicCableState.copyWith(state.cable,
                        null, null, null, null, null, null, null,
                        null, RangesKt.coerceIn(amount, 0.0f, 1.0f),
                        0.0f, 1791);
                return MusicState.copy(state, null, null, null, null, null, false, null,
                        null, 0.0f, 0.0f, 
                        false, null, null, null, null, null, null, 0.0f, 0.0f, 0, null, false,
                        false, null, false, null, null, false, null, null, null, cableNew,
                        null, 0, false, null, 0, 0.0f, 0, false, null,
                        false, false, null, false, false, false, Integer.MAX_VALUE, 32767);
            }
            default: {
                MusicState state = (MusicState) object;
                int stableFlags = MusicViewModel.$stable;
                // Clamped to 0..40 into the nineteenth argument, the only one cleared by mask
                // −262145; 50 becomes 40.
                return MusicState.copy(state, null, null, null, null, null, false, null,
                        null, 0.0f, 0.0f, false, null, null, null, null, null, null,
                        0.0f, RangesKt.coerceIn(amount, 0.0f, 40.0f), 0, null, false,
                        false, null, false, null, null, false, null, null, null, null, null, 0, false, null,
                        0, 0.0f, 0, false, null, false, false, null, false,
                        false, false, -262145, 32767);
            }
        }
    }
}
