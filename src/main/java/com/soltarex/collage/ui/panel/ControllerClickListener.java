/*
 * Routes clicks on canvas panel views to the controller according to listenerType. Type 0 opens
 * the color panel and type 1 switches to STYLIZE mode. Any other value opens a plain dialog
 * holding an HSV color picker seeded with the current ink color. Picker changes go to a
 * ColorChangedCallback bound to the controller, and the dialog's dismiss listener receives the
 * state captured before the picker could alter it.
 */
package com.soltarex.collage.ui.panel;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import app.collage4.CollageCanvasState;
import com.soltarex.collage.databinding.PanelCollageCanvasBinding;
import com.soltarex.widgets.view.HsvColorPickerView;
import app.album.repo.SimpleDispatchFunction;

public final class ControllerClickListener implements View.OnClickListener {
    public final int listenerType;
    public final CollageCanvasPanelController controller;

    public ControllerClickListener(CollageCanvasPanelController controller, int listenerType) {
        this.listenerType = listenerType;
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        switch (listenerType) {
            case 0:
                CollageCanvasPanelController.openColorPanel(controller, new SimpleDispatchFunction(10));
                return;
            case 1:
                controller.setMode(CollageCanvasPanelController.PanelMode.STYLIZE);
                return;
            default: {
                Object parsed;
                try {
                    // An exception from parseColor, such as one caused by a malformed hex string,
                    // is turned into a Failure so the picker still opens, using the fallback
                    // color.
                    parsed = Color.parseColor(controller.state.getInkColor());
                } catch (Throwable e) {
                    parsed = new kotlin.Result.Failure(e);
                }
                // 颜色解析失败时回退为黑色
                Integer fallbackColor = -16777216;
                int color = ((Number) (parsed instanceof kotlin.Result.Failure ? fallbackColor : parsed)).intValue();
                // This snapshot is taken before the picker can change controller.state, and it is
                // handed to the dismiss listener.
                CollageCanvasState previousState = controller.state;
                PanelCollageCanvasBinding binding = controller.binding;
                Dialog dialog = new Dialog(binding.rootView.getContext());
                View root = binding.rootView;
                HsvColorPickerView picker = new HsvColorPickerView(root.getContext(), null, 6, 0);
                picker.setColor(color);
                picker.setOnColorChanged(new ColorChangedCallback(controller, 2));
                CollageCanvasPanelController.PanelUtils helpers = CollageCanvasPanelController.helpers;
                // The dialog content is sized to 320 by 280 dp, converted to pixels against the
                // root view's context.
                dialog.setContentView(picker,
                        new ViewGroup.LayoutParams(
                                CollageCanvasPanelController.PanelUtils.dpToPx(helpers, 320, root),
                                CollageCanvasPanelController.PanelUtils.dpToPx(helpers, 280, root)));
                dialog.setOnDismissListener(new PickerDismissListener(controller, previousState));
                dialog.show();
                return;
            }
        }
    }
}
