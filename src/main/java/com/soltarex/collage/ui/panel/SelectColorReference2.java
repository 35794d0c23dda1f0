/*
 * Adapts selectColor(String) to a Function1: the color string is stored through applyStateUpdate,
 * and the panel is then put into FILL mode.
 */
package com.soltarex.collage.ui.panel;

import function.Function1;

import ui.IntentHelper;

public final class SelectColorReference2 extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {
    public SelectColorReference2(Object obj) {
        super(1, obj, CollageCanvasPanelController.class, "selectColor", "selectColor(Ljava/lang/String;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        CollageCanvasPanelController collageCanvasPanelController = (CollageCanvasPanelController) this.receiver;
        collageCanvasPanelController.getClass();
        CollageCanvasPanelController.applyStateUpdate(collageCanvasPanelController, new IntentHelper(str, 2));
        // setMode runs only when the mode actually changes, so choosing a color while the panel is
        // already in FILL mode does not call it again.
        if (collageCanvasPanelController.mode != CollageCanvasPanelController.PanelMode.FILL) {
            collageCanvasPanelController.setMode(CollageCanvasPanelController.PanelMode.FILL);
        }
        return kotlin.Unit.INSTANCE;
    }
}
