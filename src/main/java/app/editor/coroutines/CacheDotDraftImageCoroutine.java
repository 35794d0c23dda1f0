/*
 * Coroutine body that saves a bitmap as an editor draft for a DotEditorActivity through
 * DraftStorage.saveDraft, passing the string "editor" with it. The activity and bitmap are
 * captured at construction. create copies them into a fresh instance, and invoke runs that
 * instance's body once with Unit. The body has no suspension points, so it finishes in a single
 * call.
 */
package app.editor.coroutines;

import android.graphics.Bitmap;

import com.soltarex.dooo0t.editor.DotEditorActivity;

import draft.DraftStorage;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.soltarex.dooo0t.editor.DotEditorActivityExtKt$cacheDotDraftImage$1", f = "DotEditorActivityExt.kt", l = {}, m = "invokeSuspend")
public final class CacheDotDraftImageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DotEditorActivity $this_cacheDotDraftImage;
    public final Bitmap $bitmap;

    public CacheDotDraftImageCoroutine(DotEditorActivity dotEditorActivity, Bitmap bitmap, Continuation<? super CacheDotDraftImageCoroutine> continuation) {
        // Arity 2 matches Function2: the coroutine scope and the continuation.
        super(2, (Continuation) continuation);
        this.$this_cacheDotDraftImage = dotEditorActivity;
        this.$bitmap = bitmap;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CacheDotDraftImageCoroutine(this.$this_cacheDotDraftImage, this.$bitmap, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a new instance through create, so every run starts from fresh
        // coroutine state while sharing the same activity and bitmap.
        return ((CacheDotDraftImageCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in as the resume value is rethrown before any saving happens.
        ResultKt.throwOnFailure(obj);
        DraftStorage.INSTANCE.getClass();
        // The captured activity is passed as the first argument, alongside the name and the
        // bitmap.
        DraftStorage.saveDraft(this.$this_cacheDotDraftImage, "editor", this.$bitmap);
        return Unit.INSTANCE;
    }
}
