/*
 * Adapts showColorPicker() to a Function0 that opens the picker seeded with the state's current
 * color and passes SelectColorReference as the result callback.
 */
package com.soltarex.collage.ui.panel;

import android.graphics.Color;

import kotlin.jvm.functions.Function0;

public final class ShowColorPickerReference extends kotlin.jvm.internal.FunctionReferenceImpl implements Function0 {
    public ShowColorPickerReference(Object obj) {
        super(0, obj, CollageCanvasPanelController.class, "showColorPicker", "showColorPicker()V", 0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        CollageCanvasPanelController collageCanvasPanelController = (CollageCanvasPanelController) this.receiver;
        collageCanvasPanelController.getClass();
        Object result;
        // Color.parseColor throws IllegalArgumentException for text it cannot parse, and catching
        // Throwable turns any such failure into a Result.Failure.
        try {
            result = Integer.valueOf(Color.parseColor(collageCanvasPanelController.state.getColorHex()));
        } catch (Throwable e) {
            result = new kotlin.Result.Failure(e);
        }
        // If parsing failed, the picker starts at -1, which as an ARGB int is opaque white.
        Integer num = -1;
        collageCanvasPanelController.showColorPicker(((Number) (result instanceof kotlin.Result.Failure ? num : result)).intValue(), null, new SelectColorReference(collageCanvasPanelController));
        return kotlin.Unit.INSTANCE;
    }
}
