/*
 * Loads the starlight drawable in a coroutine and publishes it through a static field of
 * AsciiImageRenderer. create binds the scope, and invoke runs the body straight through because
 * nothing in it suspends. The body has no result other than Unit, so callers can learn of success
 * only by checking the static field.
 */
package app.ascii.sticker;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.soltarex.dooo0t.R;
import com.soltarex.dooo0t.ascii.AsciiActivity;

import app.ascii.AsciiImageRenderer;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that decodes the starlight drawable and stores it in AsciiImageRenderer.cachedBitmap for
 * later use.
 */
public final class StarlightAssetLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final AsciiActivity activity;

    public StarlightAssetLoader(AsciiActivity asciiActivity, Continuation<? super StarlightAssetLoader> continuation) {
        super(2, (Continuation) continuation);
        this.activity = asciiActivity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        StarlightAssetLoader starlightAssetLoader = new StarlightAssetLoader(this.activity, (Continuation<? super StarlightAssetLoader>)(Object)completion);
        starlightAssetLoader.scope = value;
        return (Continuation<Unit>)(Object)starlightAssetLoader;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((StarlightAssetLoader)(Object)create((CoroutineScope)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        AsciiActivity activity = this.activity;
        Bitmap cachedBitmap;
        try {
            // decodeResource returns null for data it cannot decode, and any thrown error is
            // caught here as well, so both cases end with null.
            cachedBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ascii_effect_starlight);
        }
        catch (Throwable th) {
            cachedBitmap = null;
        }
        // A failed decode leaves any bitmap cached earlier in place rather than clearing it.
        if (cachedBitmap != null) {
            AsciiImageRenderer.cachedBitmap = cachedBitmap;
        }
        return Unit.INSTANCE;
    }
}
