/*
 * Applies an int value stored at construction to the object passed to invoke, with the mode
 * choosing where it goes. Mode 0, and any mode other than 0 or 1, copy a MusicState with the value
 * in different int slots; mode 1 copies a HeadphoneInstance. The argument must have the type its
 * mode expects, or the cast throws.
 */
package app.headphone;

import kotlin.jvm.functions.Function1;

import com.soltarex.music.state.MusicState;

public final class SettingUpdater implements Function1 {
    public final int mode;
    public final int value;

    public SettingUpdater(int value, int mode) {
        this.mode = mode;
        this.value = value;
    }

    @Override
    public Object invoke(Object obj) {
        switch (mode) {
            case 0:
                MusicState s = (MusicState) obj;
                // The value sits at argument position 33, counting from 0 after the state. The
                // second mask, 32765, clears only its bit 1, which is position 33 when that mask's
                // bits are counted from 32.
                return MusicState.copy(s, null, null, null, null, null, false, null, null, 0f, 0f, false, null, null, null, null, null, null, 0f, 0f, 0, null, false, false, null, false, null, null, false, null, null, null, null, null, value, false, null, 0, 0f, 0, false, null, false, false, null, false, false, false, -1, 32765);
            case 1:
                HeadphoneInstance h = (HeadphoneInstance) obj;
                return HeadphoneInstance.copyWith(h, null, null, value, 0f, null, null, 119);
            default:
                MusicState st = (MusicState) obj;
                // Here the value is at position 19, and the first mask, -524289, clears only bit
                // 19.
                return MusicState.copy(st, null, null, null, null, null, false, null, null, 0f, 0f, false, null, null, null, null, null, null, 0f, 0f, value, null, false, false, null, false, null, null, false, null, null, null, null, null, 0, false, null, 0, 0f, 0, false, null, false, false, null, false, false, false, -524289, 32767);
        }
    }
}
