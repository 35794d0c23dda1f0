/*
 * Starts saving the current ASCII sticker as a coroutine and returns Unit right away, before the
 * save work runs. Which saver runs depends only on whether the activity's intent carries a sticker
 * id.
 */
package app.ascii.sticker;

import androidx.lifecycle.LifecycleOwnerKt;

import com.soltarex.dooo0t.ascii.AsciiActivity;

import app.ascii.RenderPreset;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Function0 bound to AsciiActivity.saveCurrentStickerToLibrary. invoke passes the lifecycle scope
 * and a new StickerLibrarySaver to kotlinx.coroutines.BuildersKt.e.
 */
public final class SaveStickerAction extends kotlin.jvm.internal.FunctionReferenceImpl implements Function0 {
    public SaveStickerAction(AsciiActivity activity) {
        super(0, activity, AsciiActivity.class, "saveCurrentStickerToLibrary",
                "saveCurrentStickerToLibrary()V", 0);
    }

    @Override
    public final Object invoke() {
        AsciiActivity activity = (AsciiActivity) this.receiver;
        List<RenderPreset> renderPresets = AsciiActivity.charsetTypes;
        activity.getClass();
        // A sticker opened from the library is saved over itself.
        String stickerId = activity.getIntent().getStringExtra("extra_ascii_sticker_id");
        if (stickerId != null) {
            // Launched with an empty context and default start, so the saver runs on the
            // lifecycleScope's own dispatcher and is cancelled when the activity's lifecycle is
            // destroyed.
            kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                    (scope, continuation) -> new ExistingStickerSaver(scope, activity, stickerId).invoke(continuation));
            return Unit.INSTANCE;
        }
        // Without an id, StickerLibrarySaver is itself the coroutine body and is built from the
        // activity alone.
        kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new StickerLibrarySaver(activity));
        return Unit.INSTANCE;
    }
}
