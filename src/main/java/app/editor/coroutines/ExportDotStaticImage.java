/*
 * Renders the editor's current image, its edit layers and its dots into one Bitmap for a static
 * export, as a coroutine body with no suspension points. It reads one snapshot of the view model's
 * UI state and picks a base bitmap from the image source. It draws the stroke layers over that
 * bitmap, then stamps the dots with renderSupersampled at factor 2 and returns the result. With no
 * image source it returns null.
 */
package app.editor.coroutines;

import android.graphics.Bitmap;

import app.collage.stroke.StrokeRenderer;
import app.dots.DotState;
import app.dots.EditLayer;
import app.dots.StampRenderer;
import com.soltarex.dooo0t.editor.DotEditorActivity;
import dot.editor.state.DotEditorUiState;
import export.ExportSpec;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import motion.ImageSource;
import motion.PreviewImageSource;

import java.util.ArrayList;

@DebugMetadata(c = "com.soltarex.dooo0t.editor.ExportExtKt$exportDotStaticImage$2", f = "ExportExt.kt", l = {}, m = "invokeSuspend")
public final class ExportDotStaticImage extends SuspendLambda implements Function1<Object, Object> {
    public final DotEditorActivity $this_exportDotStaticImage;

    public ExportDotStaticImage(DotEditorActivity dotEditorActivity, Continuation continuation) {
        super(1, continuation);
        this.$this_exportDotStaticImage = dotEditorActivity;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Continuation<?> continuation) {
        // Each run gets a fresh instance holding the same activity, so invoke never reuses state
        // from an earlier call.
        return (Continuation) new ExportDotStaticImage(this.$this_exportDotStaticImage, (Continuation) continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        Bitmap renderLayers;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure passed in as the resume value before any rendering starts.
        ResultKt.throwOnFailure(obj);
        ExportSpec exportSpec = LiveExportHelper.exportLogger;
        // The state is read once, so value.dots and dotState come from the same snapshot even if
        // the UI state changes during rendering.
        DotEditorUiState value = (DotEditorUiState) this.$this_exportDotStaticImage.getViewModel().getUiState().getValue();
        Bitmap bitmap = null;
        DotState dotState = value.dotState;
        ImageSource imageSource = dotState.imageSource;
        if (imageSource != null) {
            if (imageSource instanceof PreviewImageSource) {
                PreviewImageSource previewImageSource = (PreviewImageSource) imageSource;
                // A preview source prefers its poster bitmap and falls back to the current frame
                // when no poster is set.
                Bitmap bitmap2 = previewImageSource.posterBitmap;
                if (bitmap2 == null) {
                    bitmap2 = previewImageSource.frame;
                }
                renderLayers = bitmap2;
            } else {
                renderLayers = imageSource.getBitmap();
            }
            int width = renderLayers.getWidth();
            int height = renderLayers.getHeight();
            Iterable iterable = dotState.editLayers;
            ArrayList list = new ArrayList();
            // Each edit layer is added as is, and the list keeps the layers in their original
            // order.
            for (Object next : iterable) {
                list.add((EditLayer) next);
            }
            // Layers are drawn at the base bitmap's size, so a 1080×1920 source yields a 1080×1920
            // layered bitmap, whose size then sets the stamp output.
            Bitmap renderLayers2 = StrokeRenderer.renderLayers(width, height, renderLayers, list);
            Bitmap renderSupersampled = StampRenderer.renderSupersampled(value.dots, dotState, renderLayers2.getWidth(), renderLayers2.getHeight(), renderLayers2, 2);
            // renderLayers may return the base bitmap itself, so only a separate intermediate
            // bitmap is recycled, and the source image stays usable.
            if (renderLayers2 != renderLayers) {
                renderLayers2.recycle();
            }
            bitmap = renderSupersampled;
        }
        return bitmap;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The continuation goes to create, and invokeSuspend runs with Unit as its resume value.
        return ((ExportDotStaticImage) (Object) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }
}
