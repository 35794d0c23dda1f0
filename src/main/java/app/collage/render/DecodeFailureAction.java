package app.collage.render;

import android.util.Log;

import kotlin.jvm.functions.Function0;

import tk.b0_2;

@xh.e_2(c = "com.soltarex.collage.render.CollageLivePreviewController$decodeAndPlay$3", f = "CollageLivePreviewController.kt", l = {}, m = "invokeSuspend")
public final class DecodeFailureAction extends xh.i implements ci.n {
    public final CollageLivePreviewController this$0;

    public DecodeFailureAction(CollageLivePreviewController owner, vh.d<? super DecodeFailureAction> completion) {
        super(2, (vh.d) completion);
        this.this$0 = owner;
    }

    @Override
    public final vh.d<kotlin.Unit> create(Object value, vh.d<?> completion) {
        // Each call builds a fresh instance bound to the same controller.
        return (vh.d<kotlin.Unit>) (vh.d) new DecodeFailureAction(this.this$0, (vh.d) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((DecodeFailureAction) (Object) create((b0_2) p1, (vh.d) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        wh.a_2 suspended = wh.a_2.COROUTINE_SUSPENDED;
        sh.i.a(value);
        CollageLivePreviewController c = this.this$0;
        // Acts only while the state is still LOADING. If playback started or the state changed in
        // the meantime, this does nothing.
        if (c.state == CollageLivePreviewController.PlaybackState.LOADING) {
            Log.w("CollageLivePreview", "decodeAndPlay: all sources failed to decode, invoke onFinished");
            // The callback is taken before release() and invoked after it, so onFinished fires
            // with the controller already released.
            Function0<kotlin.Unit> callback = c.onFinished;
            c.release();
            if (callback != null) callback.invoke();
        }
        return kotlin.Unit.INSTANCE;
    }
}
