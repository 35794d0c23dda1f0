/*
 * Rebuilds a MusicState for a new layout. Given the state, it converts the cable from the start
 * rectangle to the end rectangle and rescales the player transform. It then returns a copy that
 * carries the new size, the end rectangle and the item list. Every input is captured at
 * construction and never changed, so one instance gives the same result for the same state.
 */
package app.headphone;

import android.graphics.RectF;
import android.util.Size;

import kotlin.jvm.functions.Function1;

import geometry.StringUtils;

import com.soltarex.music.state.MusicState;
import com.soltarex.music.state.MusicViewModel;

import java.util.ArrayList;
import java.util.List;

public final class LayoutUpdateReducer implements Function1 {
    public final RectF startRect;
    public final RectF endRect;
    public final Size size;
    public final float scale;
    public final List items;

    public LayoutUpdateReducer(RectF startRect, RectF endRect, Size size, float scale, ArrayList items) {
        this.startRect = startRect;
        this.endRect = endRect;
        this.size = size;
        this.scale = scale;
        this.items = items;
    }

    @Override // function.Function1
    public final Object invoke(Object obj) {
        Size size = this.size;
        List items = this.items;
        MusicState updateState = (MusicState) obj;
        int mode = MusicViewModel.DEFAULT_MODE;
        // The cable geometry goes through StringUtils.remap from startRect to endRect before the
        // copy, so the returned state pairs the remapped cable with endRect.
        MusicCableState cable = StringUtils.remap(updateState.cable, this.startRect, this.endRect);
        float f = this.scale;
        // The player transform is copied with this.scale as its only explicit value. This same
        // copy also stores size, endRect and items, so all layout changes land in one new state.
        return MusicState.copy(updateState, null, size, this.endRect, null, null, false, null, MusicStickerTransform.copyWith(updateState.playerTransform, null, f, 0.0f, 13), 0.0f, 0.0f, false, null, null, null, null, null, null, 0.0f, 0.0f, 0, null, false, false, null, false, null, null, false, null, null, null, cable, null, 0, false, items, 0, 0.0f, 0, false, null, false, false, null, false, false, false, 2147483513, 32759);
    }
}
