/*
 * Click listener whose integer action picks the response: action 0 switches the panel to RATIO
 * mode, and any other value invokes the panel's onTextRequest with a new ControllerCallback.
 */
package com.soltarex.collage.ui.panel;

import android.view.View;

public final class CanvasPanelClickListener2 implements View.OnClickListener {

    public final int action;
    public final CollageCanvasPanelController panel;

    public CanvasPanelClickListener2(CollageCanvasPanelController panel, int action) {
        this.action = action;
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                panel.setMode(CollageCanvasPanelController.PanelMode.RATIO);
                break;
            // Every non-zero action lands here, including negative values.
            default:
                panel.onTextRequest.invoke(new ControllerCallback(panel, 0));
                break;
        }
    }
}
