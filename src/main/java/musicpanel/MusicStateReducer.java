/*
 * Maps one argument to a result picked by id, which is fixed at construction, so each instance
 * always takes the same branch. Ids 6 and 7 turn a Float or an Enum into text. Ids 8 to 14 return
 * a MusicState built from the given one through MusicState.copy. Any other id outside 0 to 5
 * reports whether StickerDrawer can load a bitmap for a String. A wrong argument type throws
 * ClassCastException, and a null boxed number or boolean throws NullPointerException.
 */
package musicpanel;

import kotlin.jvm.functions.Function1;

import com.soltarex.music.state.MusicState;
import com.soltarex.music.state.MusicViewModel;



import java.util.Arrays;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;

import app.sticker.StickerDrawer;

import app.cover.StylePickerUi;

// Shared lambda class: the id picks which callback or state update this instance performs.
public final class MusicStateReducer implements Function1 {
    /**
     * Any id below 0 or above 14 selects the default branch.
     */
    public final int id;

    public MusicStateReducer(int id) {
        this.id = id;
    }

    @Override
    public Object invoke(Object obj) {
        switch (id) {
            case 0: {
                Enum effect = (Enum) obj;
                return Unit.INSTANCE;
            }
            // Cases 0 to 5 only check the argument's type and return Unit.INSTANCE.
            case 1: {
                float value = ((Float) obj).floatValue();
                return Unit.INSTANCE;
            }
            case 2: {
                int value = ((Integer) obj).intValue();
                return Unit.INSTANCE;
            }
            case 3: {
                boolean value = ((Boolean) obj).booleanValue();
                return Unit.INSTANCE;
            }
            case 4: {
                float value = ((Float) obj).floatValue();
                return Unit.INSTANCE;
            }
            case 5: {
                String text = (String) obj;
                return Unit.INSTANCE;
            }
            case 6: {
                float value = ((Float) obj).floatValue();
                // Scales a fraction to a whole-number percentage string in the default locale. For
                // example, 0.5f gives "50", and 0.756f gives 75.6, which rounds to "76".
                return String.format("%.0f", Arrays.copyOf(new Object[]{Float.valueOf(value * 100)}, 1));
            }
            case 7: {
                Enum effect = (Enum) obj;
                ConcurrentHashMap cache = StylePickerUi.bitmapCache;
                // Returns the constant's declared name from name(), not a toString() override.
                return effect.name();
            }
            case 8: {
                MusicState state = (MusicState) obj;
                int mode = MusicViewModel.DEFAULT_MODE;
                // The last int passed to copy is a mask in which a cleared bit applies the value
                // at that position and a set bit keeps the state's current value. -4194305 clears
                // only bit 22 (2^22 = 4194304), so only the 23rd value, !state.showCutout, is
                // applied and showCutout flips. Without a subjectCutout, the given state is
                // returned and showCutout stays as it is.
                if (state.subjectCutout != null) {
                    return MusicState.copy(state, null, null, null, null, null, false, null, null, 0.0f, 0.0f, false, null, null, null, null, null, null, 0.0f, 0.0f, 0, null, false, !state.showCutout, null, false, null, null, false, null, null, null, null, null, 0, false, null, 0, 0.0f, 0, false, null, false, false, null, false, false, false, -4194305, 32767);
                }
                return state;
            }
            case 9: {
                MusicState state = (MusicState) obj;
                int mode = MusicViewModel.DEFAULT_MODE;
                // -134217729 clears only bit 27 (2^27), so only the 28th value, false, is written.
                // Case 10 writes true into the same position.
                return MusicState.copy(state, null, null, null, null, null, false, null, null, 0.0f, 0.0f, false, null, null, null, null, null, null, 0.0f, 0.0f, 0, null, false, false, null, false, null, null, false, null, null, null, null, null, 0, false, null, 0, 0.0f, 0, false, null, false, false, null, false, false, false, -134217729, 32767);
            }
            case 10: {
                MusicState state = (MusicState) obj;
                int mode = MusicViewModel.DEFAULT_MODE;
                return MusicState.copy(state, null, null, null, null, null, false, null, null, 0.0f, 0.0f, false, null, null, null, null, null, null, 0.0f, 0.0f, 0, null, false, false, null, false, null, null, true, null, null, null, null, null, 0, false, null, 0, 0.0f, 0, false, null, false, false, null, false, false, false, -134217729, 32767);
            }
            case 11: {
                MusicState state = (MusicState) obj;
                int mode = MusicViewModel.DEFAULT_MODE;
                // -268435457 clears only bit 28 (2^28), so the 29th value becomes
                // ImportState.Idle.INSTANCE and every other field is kept.
                return MusicState.copy(state, null, null, null, null, null, false, null, null, 0.0f, 0.0f, false, null, null, null, null, null, null, 0.0f, 0.0f, 0, null, false, false, null, false, null, null, false, app.music.imports.ImportState.Idle.INSTANCE, null, null, null, null, 0, false, null, 0, 0.0f, 0, false, null, false, false, null, false, false, false, -268435457, 32767);
            }
            case 12: {
                MusicState state = (MusicState) obj;
                int mode = MusicViewModel.DEFAULT_MODE;
                // The first mask of -1 keeps all of the first 32 values. The second mask, 31743,
                // is 32767 with bit 10 (1024) cleared, so only value 43 (32 + 10 + 1) is written:
                // true here and false in case 13.
                return MusicState.copy(state, null, null, null, null, null, false, null, null, 0.0f, 0.0f, false, null, null, null, null, null, null, 0.0f, 0.0f, 0, null, false, false, null, false, null, null, false, null, null, null, null, null, 0, false, null, 0, 0.0f, 0, false, null, false, true, null, false, false, false, -1, 31743);
            }
            case 13: {
                MusicState state = (MusicState) obj;
                int mode = MusicViewModel.DEFAULT_MODE;
                return MusicState.copy(state, null, null, null, null, null, false, null, null, 0.0f, 0.0f, false, null, null, null, null, null, null, 0.0f, 0.0f, 0, null, false, false, null, false, null, null, false, null, null, null, null, null, 0, false, null, 0, 0.0f, 0, false, null, false, false, null, false, false, false, -1, 31743);
            }
            case 14: {
                MusicState state = (MusicState) obj;
                int mode = MusicViewModel.DEFAULT_MODE;
                // 32255 is 32767 minus 512, which clears bit 9, so only value 42 is set to false.
                return MusicState.copy(state, null, null, null, null, null, false, null, null, 0.0f, 0.0f, false, null, null, null, null, null, null, 0.0f, 0.0f, 0, null, false, false, null, false, null, null, false, null, null, null, null, null, 0, false, null, 0, 0.0f, 0, false, null, false, false, null, false, false, false, -1, 32255);
            }
            default: {
                String text = (String) obj;
                // Yields a boxed Boolean: true when loadBitmap returns non-null for the text,
                // false otherwise.
                if (StickerDrawer.loadBitmap(text) == null) {
                    return false;
                }
                return true;
            }
        }
    }
}
