/*
 * Coroutine body that saves a bitmap as the draft under the key "ascii" for the given activity.
 * create copies the activity and bitmap into a fresh instance for each start. invoke builds that
 * instance and runs invokeSuspend, which writes the draft in one step without suspending.
 */
package app.ascii.sticker;

import android.graphics.Bitmap;

import com.soltarex.dooo0t.ascii.AsciiActivity;

import draft.DraftStorage;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.soltarex.dooo0t.ascii.AsciiActivity$cacheAsciiDraftImage$1", f = "AsciiActivity.kt", l = {}, m = "invokeSuspend")
public final class AsciiDraftCacheTask extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final AsciiActivity activity;
    public final Bitmap bitmap;

    public AsciiDraftCacheTask(AsciiActivity asciiActivity, Bitmap bitmap, Continuation<? super AsciiDraftCacheTask> continuation) {
        super(2, (Continuation) continuation);
        this.activity = asciiActivity;
        this.bitmap = bitmap;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AsciiDraftCacheTask(this.activity, this.bitmap, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AsciiDraftCacheTask) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in is rethrown here, before any saving happens.
        ResultKt.throwOnFailure(obj);
        DraftStorage.INSTANCE.getClass();
        // The save runs on whatever dispatcher the caller launched this coroutine on, since this
        // body never switches context.
        DraftStorage.saveDraft(this.activity, "ascii", this.bitmap);
        return Unit.INSTANCE;
    }
}
