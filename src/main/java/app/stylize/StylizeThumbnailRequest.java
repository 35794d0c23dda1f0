/*
 * Coroutine lambda of two arguments whose body does no work: it rethrows a failed incoming result
 * and otherwise completes with Unit, never suspending.
 */
package app.stylize;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.brightframe.collage.ui.stylize.CollageStylizeThumbnailCache$request$2$1", f = "CollageStylizeThumbnailCache.kt", l = {}, m = "invokeSuspend")
public final class StylizeThumbnailRequest extends SuspendLambda implements Function2<Object, Object, Object> {
    public StylizeThumbnailRequest(Continuation<? super StylizeThumbnailRequest> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // create ignores value and returns a fresh instance bound to the given continuation, so
        // each run starts from new state.
        return (Continuation<Unit>) (Continuation) new StylizeThumbnailRequest((Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        Continuation completion = (Continuation) continuation;
        // invoke discards the scope argument, creating a new instance and running its body
        // directly with Unit as the result.
        return new StylizeThumbnailRequest(completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
