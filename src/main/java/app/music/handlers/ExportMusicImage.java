/*
 * Renders the activity's current MusicState into a bitmap through SceneRenderer, as a one-argument
 * coroutine body whose only parameter is the continuation. invoke creates a new instance bound to
 * the same activity and runs invokeSuspend, which finishes without suspending and returns the
 * renderer's result as the coroutine's value.
 */
package app.music.handlers;

import com.soltarex.music2.MusicActivity;
import com.soltarex.music.foundation.SceneRenderer;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.soltarex.music.MusicActivity$exportMusicImage$1", f = "MusicActivity.kt", l = {}, m = "invokeSuspend")
public final class ExportMusicImage extends SuspendLambda implements Function1<Object, Object> {
    public final MusicActivity activity;

    // Arity 1 matches Function1: the continuation is the only argument.
    public ExportMusicImage(MusicActivity musicActivity, Continuation<? super ExportMusicImage> continuation) {
        super(1, (Continuation) continuation);
        this.activity = musicActivity;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ExportMusicImage(this.activity, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return ((ExportMusicImage) (Object) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before any rendering.
        ResultKt.throwOnFailure(obj);
        MusicActivity musicActivity = this.activity;
        // The state is read when the body runs, not when the instance was created; the third
        // renderer argument is null.
        return SceneRenderer.renderBitmap(musicActivity.getViewModel().getState(), musicActivity.getResources(), null);
    }
}
