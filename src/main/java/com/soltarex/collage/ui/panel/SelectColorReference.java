/*
 * Function object bound to a panel controller. Invoking it with a color string applies a
 * ColorStateUpdate carrying that string, then switches the panel to fill mode if it is not already
 * there.
 */
package com.soltarex.collage.ui.panel;

import app.ui2.ColorStateUpdate;
import function.Function1;

public final class SelectColorReference extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {
    public SelectColorReference(CollageCanvasPanelController collageCanvasPanelController) {
        super(1, collageCanvasPanelController, CollageCanvasPanelController.class, "selectColor", "selectColor(Ljava/lang/String;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        CollageCanvasPanelController collageCanvasPanelController = (CollageCanvasPanelController) this.receiver;
        collageCanvasPanelController.getClass();
        CollageCanvasPanelController.applyStateUpdate(collageCanvasPanelController, new ColorStateUpdate(str, 2));
        // The mode check means setMode runs only when the panel actually changes into FILL.
        if (collageCanvasPanelController.mode != CollageCanvasPanelController.PanelMode.FILL) {
            collageCanvasPanelController.setMode(CollageCanvasPanelController.PanelMode.FILL);
        }
        return kotlin.Unit.INSTANCE;
    }
}
