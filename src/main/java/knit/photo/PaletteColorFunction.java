/*
 * Function1 that turns a PaletteColor into a color int. It resolves the color resource with
 * ContextCompat.getColor against the KnitCanvasView's context, casting the stored view back on
 * each call.
 */
package knit.photo;

import androidx.core.content.ContextCompat;

import app.knit.PaletteColor;

import kotlin.jvm.functions.Function1;

import com.soltarex.dooo0t.knit.canvas.KnitCanvasView;


public final class PaletteColorFunction implements Function1<PaletteColor, Integer> {
    public final Object receiver;

    public PaletteColorFunction(KnitCanvasView knitCanvasView) {
        this.receiver = knitCanvasView;
    }

    @Override
    public final Integer invoke(PaletteColor paletteColor) {
        KnitCanvasView view = (KnitCanvasView) this.receiver;
        return Integer.valueOf(ContextCompat.getColor(view.getContext(), paletteColor.getColorRes()));
    }
}
