/*
 * Three-argument callback whose kind selects its behaviour. Kind 0 shades a pixel with a fixed hue
 * and saturation. Any other kind forwards a material id and two floats to the editor's view model
 * as an UpdateMaterialTransform action. target must be the HSV array or the activity to match.
 */
package knit.texture;

import android.graphics.Color;

import app.knit2.EditorAction2;

import com.soltarex.dooo0t.knit.screen.KnitEditorActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ThreadEditCallback implements Function3 {
    public final int kind;
    public final Object target;

    public ThreadEditCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object o1, Object o2, Object o3) {
        switch (this.kind) {
            case 0: {
                // Keeps hue and saturation; brightness follows the pixel's luminance.
                float[] hsv = (float[]) this.target;
                int tint = (Integer) o1;
                int result = 0;
                if (Color.alpha(tint) != 0) {
                    int alpha = Color.alpha(tint);
                    // Maps luminance 0..1 onto brightness 0.22..1.0, so black shows at 0.22. The
                    // shared array is written on every call, so one instance must not shade two
                    // bitmaps at once.
                    hsv[2] = PixelUtils.luminance(tint) * 0.78f + 0.22f;
                    result = Color.HSVToColor(alpha, hsv);
                }
                return result;
            }
            default: {
                KnitEditorActivity activity = (KnitEditorActivity) this.target;
                String materialId = (String) o1;
                float topPct = (Float) o2;
                float leftPct = (Float) o3;
                activity.getViewModel().handleIntent(new EditorAction2.UpdateMaterialTransform(materialId, topPct, leftPct));
                return Unit.INSTANCE;
            }
        }
    }
}
