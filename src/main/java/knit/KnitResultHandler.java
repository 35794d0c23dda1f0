/*
 * A one-argument callback on the knit editor activity with two behaviours. Kind 0 turns a
 * PaletteColor into a resolved colour int; BrushRenderer gives it to ThreadRenderContext as its
 * colour resolver. Any other kind handles an EditorImageImportResult. It logs the bitmap size,
 * sends ImageLoaded to the view model, and then restores the saved session onto that bitmap.
 */
package knit;

import android.graphics.Bitmap;

import com.soltarex.dooo0t.knit.screen.KnitEditorActivity;

import app.knit.PaletteColor;
import app.knit2.EditorAction2;
import app.media2.EditorImageImportResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import log.Logger2;

public final class KnitResultHandler implements Function1 {
    public final int kind;
    public final KnitEditorActivity activity;

    public KnitResultHandler(KnitEditorActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int kind = this.kind;
        KnitEditorActivity activity = this.activity;

        if (kind != 0) {

            EditorImageImportResult result = (EditorImageImportResult) obj;

            Bitmap bitmap = result.bitmap;

            // The result's bitmap is read without a null check, so a null bitmap throws here
            // before any intent is sent.
            String message = "loadKnitImageFromUri 回调: bitmap=" + bitmap.getWidth() + "x" + bitmap.getHeight();

            Logger2.debug("Lumora".concat("KnitRestore"), message);

            // The ImageLoaded intent is sent first, then the saved session is restored onto the
            // new image, as the file-cache restore does.
            activity.getViewModel().handleIntent(new EditorAction2.ImageLoaded(bitmap, result.fileName));

            // The restore completes through a kind 1 KnitColorCallback on the same activity.
            activity.getViewModel().restoreSavedState(bitmap, new KnitColorCallback(activity, 1));

            return Unit.INSTANCE;

        }

        // The colour int is boxed because Function1 returns an Object.
        return activity.getColor(((PaletteColor) obj).getColorRes());
    }
}
