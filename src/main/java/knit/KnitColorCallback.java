/*
 * Adapts four untyped arguments into a call to BrushRenderer.buildBrushStroke for the activity.
 * Both kind branches make the same call, so kind does not change the result.
 */
package knit;

import app.knit.BrushStyle;

import com.soltarex.dooo0t.knit.screen.KnitEditorActivity;

public final class KnitColorCallback implements kotlin.jvm.functions.Function4 {
    public final int kind;
    public final KnitEditorActivity knit;

    public KnitColorCallback(KnitEditorActivity knit, int i) {
        this.kind = i;
        this.knit = knit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int i = this.kind;
        KnitEditorActivity activity = this.knit;
        switch (i) {
            case 0: {
                // The arguments are cast to brush style, string and two Floats; a wrong type
                // throws ClassCastException here.
                return BrushRenderer.buildBrushStroke(activity,
                        (BrushStyle) obj,
                        (String) obj2,
                        (Float) obj3,
                        (Float) obj4);
            }
            default: {
                return BrushRenderer.buildBrushStroke(activity,
                        (BrushStyle) obj,
                        (String) obj2,
                        (Float) obj3,
                        (Float) obj4);
            }
        }
    }
}
