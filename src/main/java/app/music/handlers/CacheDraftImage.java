/*
 * Saves a bitmap as the activity's "music" draft through DraftStorage, packaged as a coroutine
 * body that can be launched on a dispatcher. The constructor captures the activity and bitmap,
 * create copies them into a fresh instance for each start, and invoke starts that instance with
 * Unit. invokeSuspend then does the save in one step with no suspension point.
 */
package app.music.handlers;

import android.graphics.Bitmap;

import com.soltarex.music2.MusicActivity;

import draft.DraftStorage;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Metadata for coroutine debugging; it has no effect on the save.
 */
@DebugMetadata(c = "com.soltarex.music.MusicActivity$cacheMusicDraftImage$1", f = "MusicActivity.kt", l = {}, m = "invokeSuspend")
public final class CacheDraftImage extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MusicActivity activity;

    public final Bitmap bitmap;

    // Arity 2 matches Function2: a coroutine scope receiver and a continuation.
    public CacheDraftImage(MusicActivity musicActivity, Bitmap bitmap, Continuation<? super CacheDraftImage> continuation) {
        super(2, (Continuation) continuation);
        this.activity = musicActivity;
        this.bitmap = bitmap;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CacheDraftImage(this.activity, this.bitmap, (Continuation) continuation);
    }

    // The scope argument is cast but not used by the body; the result is that of invokeSuspend,
    // Unit after the save returns.
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((CacheDraftImage) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in as the resume value is rethrown before any save is attempted.
        ResultKt.throwOnFailure(obj);
        DraftStorage.INSTANCE.getClass();
        DraftStorage.saveDraft(this.activity, "music", this.bitmap);
        return Unit.INSTANCE;
    }
}
