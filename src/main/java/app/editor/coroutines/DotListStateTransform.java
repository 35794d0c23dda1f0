/*
 * Returns a DotState copy that carries the captured dot list, with classId choosing which fields
 * change. Branch 0 also resets shape, selection mode, live-photo mode and several flags.
 */
package app.editor.coroutines;

import app.dots.DotShape;
import app.dots.DotState;
import app.dots.LivePhotoMode;
import app.dots.SelectionMode;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class DotListStateTransform implements Function1 {
    public final int classId;
    public final List dots;

    public DotListStateTransform(List list, int i) {
        this.classId = i;
        this.dots = list;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                DotState dotState = (DotState) obj;
                List list = this.dots;
                // By copy's cleared-bit rule, 268435455 − 161480287 = 106955168 clears bits 5, 7,
                // 8, 21, 22, 25 and 26, so only the seven values at positions 6, 8, 9, 22, 23, 26
                // and 27 replace fields; the list goes into position 27.
                return DotState.copy(dotState, null, null, 0, 0, 0, DotShape.NUMBER, null, SelectionMode.RANDOM, EmptyList.INSTANCE, 0L, 0L, 0, null, 0.0f, null, null, 0, 0, 0, 0, null, true, LivePhotoMode.SENTENCE, 0, false, true, list, null, 161480287);
            default:
                DotState dotState2 = (DotState) obj;
                List list2 = this.dots;
                // 134217727 is 2^27 − 1, leaving only bit 27 clear, so the list replaces field 28
                // and every other field is copied.
                return DotState.copy(dotState2, null, null, 0, 0, 0, null, null, null, null, 0L, 0L, 0, null, 0.0f, null, null, 0, 0, 0, 0, null, false, null, 0, false, false, null, list2, 134217727);
        }
    }
}
