/*
 * Keeps the local state of decodeSourceStreaming between suspensions and re-enters that function
 * when resumed.
 */
package app.collage.render;

import android.media.MediaMetadataRetriever;

import app.collage4.LivePhotoSource;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.soltarex.collage.render.CollageLivePreviewController", f = "CollageLivePreviewController.kt", l = 225, m = "decodeSourceStreaming")
public final class DecodeSourceStreamingContinuation extends xh.c_2 {
    /**
     * Saved across suspension: the controller, the source being decoded, a two-argument callback,
     * the MediaMetadataRetriever, and one long and one int local.
     */
    public CollageLivePreviewController L$0;
    public LivePhotoSource L$1;
    public kotlin.jvm.functions.Function2 L$2;
    public MediaMetadataRetriever L$3;
    public long J$0;
    public int I$0;
    public Object result;
    public int label;
    public final CollageLivePreviewController this$0;

    public DecodeSourceStreamingContinuation(CollageLivePreviewController owner, kotlin.coroutines.Continuation<? super DecodeSourceStreamingContinuation> completion) {
        super((kotlin.coroutines.Continuation) completion);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // The sign bit marks this as a resumption of the same continuation, following the Kotlin
        // state-machine convention.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.decodeSourceStreaming(null, null, this);
    }
}
