/*
 * Opens a color picker for one of the canvas's two pattern colors: isBorderTab true edits the
 * primary color, and false edits the secondary. The current hex is read and parsed through
 * parseColorOrGray. The sheet is then hidden and passed to the picker inside a DeferredAction. The
 * chosen color goes to a kind 0 PanelResultCallback with the same flag, which writes the first or
 * second color.
 */
package com.soltarex.collage.ui.panel;

import android.app.Dialog;
import android.view.View;

import app.callback2.DeferredAction;
import app.collage4.CollageCanvasState;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * 隐藏弹窗并打开颜色选择器，选中的颜色写回主色或副色。
 */
public final class ShowModeClickListener implements View.OnClickListener {
    public final CollageCanvasPanelController controller;
    public final Dialog dialog;
    public final boolean isBorderTab;

    public ShowModeClickListener(CollageCanvasPanelController controller, BottomSheetDialog dialog, boolean isBorderTab) {
        this.controller = controller;
        this.dialog = dialog;
        this.isBorderTab = isBorderTab;
    }

    @Override
    public void onClick(View view) {
        CollageCanvasPanelController.PanelUtils utils = CollageCanvasPanelController.helpers;
        CollageCanvasState state = this.controller.state;
        String hex = this.isBorderTab
            ? CollageCanvasPanelController.PanelUtils.primaryColorHex(state)
            : CollageCanvasPanelController.PanelUtils.secondaryColorHex(state);
        int color = CollageCanvasPanelController.parseColorOrGray(hex);
        // hide keeps the dialog instance and its views alive, unlike dismiss, so the same sheet
        // can be shown again later.
        this.dialog.hide();
        this.controller.showColorPicker(color, new DeferredAction(this.dialog, 6), new PanelResultCallback(0, this.isBorderTab, this.controller));
    }
}
