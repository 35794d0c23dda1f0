/*
 * Click handler that puts a previously captured canvas state back on the panel controller. It
 * applies that state, reports it as a non-final change and then closes the sheet.
 */
package com.soltarex.collage.ui.panel;

import android.view.View;

import app.collage4.CollageCanvasState;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class ApplyFillClickListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;
    public final CollageCanvasState fillSettings;
    public final CollageCanvasPanelController controller;

    public ApplyFillClickListener(CollageCanvasPanelController controller, CollageCanvasState fillSettings, BottomSheetDialog dialog) {
        this.controller = controller;
        this.fillSettings = fillSettings;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        CollageCanvasPanelController controller = this.controller;
        // The captured state is assigned to controller.state first, so controller.state already
        // holds the restored settings when applyState and onStateChanged see it.
        controller.applyState(controller.state = this.fillSettings);
        CollageCanvasState state2 = controller.state;
        Boolean bool = Boolean.FALSE;
        controller.onStateChanged.invoke(state2, bool);
        this.dialog.dismiss();
    }
}
