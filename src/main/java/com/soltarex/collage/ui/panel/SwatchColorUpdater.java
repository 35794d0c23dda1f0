/*
 * Refreshes up to two color swatch views from the controller's current state. The primary swatch
 * takes the primary color hex and the secondary swatch the secondary one, each converted with
 * parseColorOrGray. A null swatch is skipped.
 */
package com.soltarex.collage.ui.panel;

import kotlin.jvm.functions.Function0;

public final class SwatchColorUpdater implements Function0<kotlin.Unit> {
    public final CollageCanvasPanelController.AdvancedColorSwatchView primarySwatch;
    public final CollageCanvasPanelController controller;
    public final CollageCanvasPanelController.AdvancedColorSwatchView secondarySwatch;

    public SwatchColorUpdater(CollageCanvasPanelController.AdvancedColorSwatchView primarySwatch, CollageCanvasPanelController controller, CollageCanvasPanelController.AdvancedColorSwatchView secondarySwatch) {
        this.primarySwatch = primarySwatch;
        this.controller = controller;
        this.secondarySwatch = secondarySwatch;
    }

    @Override
    public kotlin.Unit invoke() {
        CollageCanvasPanelController.AdvancedColorSwatchView p = this.primarySwatch;
        CollageCanvasPanelController c = this.controller;
        if (p != null) {
            int c1 = CollageCanvasPanelController.parseColorOrGray(CollageCanvasPanelController.PanelUtils.primaryColorHex(c.state));
            // The color is written and the view invalidated only on a change, so repeated calls
            // with unchanged state cause no redraw.
            if (p.color != c1) {
                p.color = c1;
                p.invalidate();
            }
        }
        CollageCanvasPanelController.AdvancedColorSwatchView s = this.secondarySwatch;
        if (s != null) {
            // State is read from the controller at call time, not at construction, so the same
            // instance stays current after the state changes.
            int c2 = CollageCanvasPanelController.parseColorOrGray(CollageCanvasPanelController.PanelUtils.secondaryColorHex(c.state));
            if (s.color != c2) {
                s.color = c2;
                s.invalidate();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
