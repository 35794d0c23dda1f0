/*
 * Keeps the controller's decodeAndPlay local state between suspensions and re-enters that function
 * when resumed.
 */
package app.collage.render;

import java.util.Iterator;

import app.collage4.LivePhotoSource;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.soltarex.collage.render.CollageLivePreviewController", f = "CollageLivePreviewController.kt", l = {158, 187}, m = "decodeAndPlay")
public final class DecodeAndPlayContinuation extends xh.c_2 {
    // Saved across suspension: the controller, the iterator over sources, the current source and a
    // shared int holder.
    public CollageLivePreviewController L$0;
    public Iterator L$1;
    public LivePhotoSource L$2;
    public kotlin.jvm.internal.Ref.IntRef L$3;
    public Object result;
    public int label;
    public final CollageLivePreviewController this$0;

    public DecodeAndPlayContinuation(CollageLivePreviewController owner, kotlin.coroutines.Continuation<? super DecodeAndPlayContinuation> completion) {
        super((kotlin.coroutines.Continuation) completion);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Setting the sign bit follows the Kotlin state-machine convention for marking a
        // resumption of this same continuation.
        this.label |= Integer.MIN_VALUE;
        return CollageLivePreviewController.decodeAndPlay(this.this$0, null, this);
    }
}
