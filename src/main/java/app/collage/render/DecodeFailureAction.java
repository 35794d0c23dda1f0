/*
 * Coroutine body that acts only while the controller is still LOADING: it logs that every source
 * failed, releases the controller, then calls its finish callback. create builds a fresh instance
 * bound to the same controller, and invoke runs that instance at once.
 */
package app.collage.render;

import android.util.Log;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.soltarex.collage.render.CollageLivePreviewController$decodeAndPlay$3", f = "CollageLivePreviewController.kt", l = {}, m = "invokeSuspend")
public final class DecodeFailureAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {
    public final CollageLivePreviewController this$0;

    public DecodeFailureAction(CollageLivePreviewController owner, kotlin.coroutines.Continuation<? super DecodeFailureAction> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.this$0 = owner;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new DecodeFailureAction(this.this$0, (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a CoroutineScope or the cast throws; the body never uses it.
        return ((DecodeFailureAction) (Object) create((CoroutineScope) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume value before any controller state is touched.
        kotlin.ResultKt.throwOnFailure(value);
        CollageLivePreviewController c = this.this$0;
        if (c.state == CollageLivePreviewController.PlaybackState.LOADING) {
            Log.w("CollageLivePreview", "decodeAndPlay: all sources failed to decode, invoke onFinished");
            // The callback is read before release() and invoked after it, so the listener runs on
            // an already released controller; a null callback is skipped.
            Function0<kotlin.Unit> callback = c.onFinished;
            c.release();
            if (callback != null) callback.invoke();
        }
        return kotlin.Unit.INSTANCE;
    }
}
