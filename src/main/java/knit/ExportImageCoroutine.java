/*
 * Renders the current knit draft into a new full-size bitmap for export, as a one-shot coroutine
 * body that returns that bitmap, or null when there is no preview to draw. invoke builds a fresh
 * instance through create and runs invokeSuspend at once. invokeSuspend never suspends, so the
 * whole render runs on the caller's dispatcher. The texture and review-bitmap caches are made for
 * each call and emptied in a finally block, so nothing loaded for one export outlives it.
 */
package knit;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import androidx.core.content.ContextCompat;

import app.callback.ActionLambda;
import app.callback2.ActionDispatcher;
import app.knit2.KnitEditorState;
import app.knit2.LayoutMode;
import app.knit.layout.BitmapLookupFunction;
import app.knit.layout.PageRenderer;
import app.knit.layout.StringResourceFunction;

import export.ExportSpec;

import kotlin.jvm.functions.Function1;

import knit.texture.BitmapCache;
import knit.texture.TextureLoader;
import knit.texture.ThreadRenderer;

import com.soltarex.dooo0t.R;
import com.soltarex.dooo0t.knit.screen.KnitEditorActivity;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.soltarex.dooo0t.knit.screen.KnitEditorExportExtKt$exportKnitCurrentImage$2", f = "KnitEditorExportExt.kt", l = {}, m = "invokeSuspend")
public final class ExportImageCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function1<kotlin.coroutines.Continuation<? super Bitmap>, Object> {
    public final KnitEditorActivity activity;

    public ExportImageCoroutine(KnitEditorActivity activity, kotlin.coroutines.Continuation<? super ExportImageCoroutine> continuation) {
        // Arity 1 matches Function1, whose only argument is the continuation that receives the
        // Bitmap.
        super(1, (kotlin.coroutines.Continuation) continuation);
        this.activity = activity;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ExportImageCoroutine(this.activity, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(kotlin.coroutines.Continuation<? super Bitmap> obj) {
        // Each invoke runs on a new copy made by create, so repeated launches share no state
        // beyond the activity reference.
        return ((ExportImageCoroutine) (Object) create((kotlin.coroutines.Continuation) obj)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result; otherwise the argument
        // carries nothing used here.
        kotlin.ResultKt.throwOnFailure(obj);
        ExportSpec defaultStyle = KnitEditorDefaults.defaultStyle;
        KnitEditorActivity activity = this.activity;
        KnitEditorState draft = activity.draft;
        Bitmap bitmap = null;
        // A draft without a preview bitmap is dropped here, so both checks below fail and the
        // method returns null.
        if (!(draft.previewBitmap != null)) {
            draft = null;
        }
        if (draft != null) {
            Bitmap previewBitmap = draft.previewBitmap;
            if (previewBitmap != null) {
                // The color function passes each color to an ActionDispatcher on the activity and
                // casts its result to Integer. The renderer, its texture loader and cache, and the
                // review cache are all local to this export.
                ThreadRenderer threatrenderer = new ThreadRenderer(activity.getResources(), color -> (Integer) new ActionDispatcher(activity, 22).invoke(color));
                TextureLoader textureLoader = threatrenderer.textureLoader;
                BitmapCache bitmapCache = threatrenderer.cache;
                app.knit.layout.BitmapCache reviewBitmapCache = new app.knit.layout.BitmapCache(activity.getResources());
                // 布料背景模式导出为正方形
                kotlin.Pair pair = (draft.layoutMode == LayoutMode.FABRIC_BACKGROUND ? 1 : 0) != 0
                        ? new kotlin.Pair<>(Integer.valueOf(Math.max(previewBitmap.getWidth() < 1 ? 1 : previewBitmap.getWidth(), previewBitmap.getHeight() < 1 ? 1 : previewBitmap.getHeight())), Integer.valueOf(Math.max(previewBitmap.getWidth() < 1 ? 1 : previewBitmap.getWidth(), previewBitmap.getHeight() < 1 ? 1 : previewBitmap.getHeight())))
                        : new kotlin.Pair<>(Integer.valueOf(previewBitmap.getWidth()), Integer.valueOf(previewBitmap.getHeight()));
                // Fabric-background mode uses a square whose side is the larger preview dimension,
                // each clamped to at least 1. An 800x600 preview gives an 800x800 canvas there,
                // while other modes copy the preview size, 800x600.
                try {
                    bitmap = Bitmap.createBitmap(((Number) pair.getFirst()).intValue(), ((Number) pair.getSecond()).intValue(), Bitmap.Config.ARGB_8888);
                    new PageRenderer().drawPage(new Canvas(bitmap), draft, previewBitmap, threatrenderer, new StringResourceFunction(activity), new ActionLambda(activity, 24), ContextCompat.getColor(activity, R.color.knit_title), new BitmapLookupFunction(reviewBitmapCache), ContextCompat.getColor(activity, R.color.knit_primary));
                } finally {
                    // Runs even when createBitmap or drawPage throws, so every path empties the
                    // caches. The exception still propagates, and no bitmap is returned.
                    bitmapCache.cache.evictAll();
                    textureLoader.clearCache();
                    reviewBitmapCache.recycleAll();
                }
            }
        }
        // Null when the draft had no preview; otherwise the freshly drawn page.
        return bitmap;
    }
}
