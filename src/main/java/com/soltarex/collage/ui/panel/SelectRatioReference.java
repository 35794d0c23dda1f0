/*
 * Adapts selectRatio(int) to a Function1 that looks up an AspectRatio by index and writes it into
 * state through applyStateUpdate.
 */
package com.soltarex.collage.ui.panel;

import function.Function1;

import app.collage4.AspectRatio;
import app.callback.ActionLambda;

public final class SelectRatioReference extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {
    public SelectRatioReference(Object obj) {
        super(1, obj, CollageCanvasPanelController.class, "selectRatio", "selectRatio(I)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        int intValue = ((Number) obj).intValue();
        CollageCanvasPanelController collageCanvasPanelController = (CollageCanvasPanelController) this.receiver;
        // Unlike fill types, ratios come from this controller's own ratioOptions list; an
        // out-of-range index yields null, and then nothing changes.
        AspectRatio aspectRatio = (AspectRatio) kotlin.collections.CollectionsKt.getOrNull(collageCanvasPanelController.ratioOptions, intValue);
        if (aspectRatio != null) {
            CollageCanvasPanelController.applyStateUpdate(collageCanvasPanelController, new ActionLambda(aspectRatio, 7));
        }
        return kotlin.Unit.INSTANCE;
    }
}
