/*
 * Closes a bottom sheet when one of its views is clicked, then asks the canvas controller for text
 * input.
 */
package com.soltarex.collage.ui.panel;

import android.view.View;

import app.callback.PanelActionFunction;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ConfirmDialogClickListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;
    public final CollageCanvasPanelController controller;
    public final Function1 onSelect;
    public final Function0 onDismiss;

    public ConfirmDialogClickListener(BottomSheetDialog bottomSheetDialog, CollageCanvasPanelController collageCanvasPanelController, Function1 function1, Function0 function0) {
        this.dialog = bottomSheetDialog;
        this.controller = collageCanvasPanelController;
        this.onSelect = function1;
        this.onDismiss = function0;
    }

    @Override
    public final void onClick(View view) {
        // The sheet is dismissed first, so it is already closing when onTextRequest runs.
        this.dialog.dismiss();
        CollageCanvasPanelController collageCanvasPanelController = this.controller;
        // The request wraps onSelect, the controller and onDismiss in a PanelActionFunction with
        // mode 4, which passes both callbacks on to whatever answers it.
        collageCanvasPanelController.onTextRequest.invoke(new PanelActionFunction(4, this.onSelect, collageCanvasPanelController, this.onDismiss));
    }
}
