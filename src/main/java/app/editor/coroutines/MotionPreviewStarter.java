/*
 * Coroutine body that starts frame playback for a brataVio preview. It stores the frame list on
 * the activity, then passes frames, start index, duration, state and tap points to displayFrames
 * together with a LazyTask built from the activity and the completion callback. It has no
 * suspension points, so one invocation runs straight through.
 */
package app.editor.coroutines;

import app.dots.DotState;
import app.media3.LazyTask;
import com.soltarex.dooo0t.editor.DotEditorActivity;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.util.List;

import kotlin.jvm.functions.Function0;

@DebugMetadata(c = "com.soltarex.dooo0t.editor.LivePreviewExtKt$startBrataVioPreview$1", f = "LivePreviewExt.kt", l = {}, m = "invokeSuspend")
public final class MotionPreviewStarter extends SuspendLambda implements Function2<Object, Object, Object> {
    // Frames to play; also stored on the activity before playback starts.
    public final List $bitmaps;
    public final long $durationMs;
    // Not called directly here; it reaches displayFrames only inside the LazyTask.
    public final Function0 $onDone;
    public final DotState $state;
    public final int $startIndex;
    public final List $tapPoints;
    public final DotEditorActivity this_startBrataVioPreview;

    public MotionPreviewStarter(DotEditorActivity dotEditorActivity, List list, int i, long j, DotState dotState, List list2, Function0 function0, Continuation continuation) {
        super(2, continuation);
        this.this_startBrataVioPreview = dotEditorActivity;
        this.$bitmaps = list;
        this.$startIndex = i;
        this.$durationMs = j;
        this.$state = dotState;
        this.$tapPoints = list2;
        this.$onDone = function0;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Copies all seven captured values into a new instance; the scope argument obj is not
        // kept.
        return (Continuation) new MotionPreviewStarter(this.this_startBrataVioPreview, this.$bitmaps, this.$startIndex, this.$durationMs, this.$state, this.$tapPoints, this.$onDone, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The scope and continuation pass through create, and the new instance then runs
        // invokeSuspend with Unit, returning Unit.
        return ((MotionPreviewStarter) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure passed in as the resume value before the activity is touched.
        ResultKt.throwOnFailure(obj);
        DotEditorActivity dotEditorActivity = this.this_startBrataVioPreview;
        // Set before displayFrames runs, so code reached from displayFrames already sees the new
        // frame list on the activity.
        dotEditorActivity.bitmaps = this.$bitmaps;
        app.editor.preview.LivePreviewExtKt.displayFrames(dotEditorActivity, this.$bitmaps, this.$startIndex, this.$durationMs, this.$state, this.$tapPoints, new LazyTask(5, dotEditorActivity, this.$onDone));
        return Unit.INSTANCE;
    }
}
