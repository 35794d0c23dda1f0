/*
 * Click listener whose kind selects one of two actions on its loosely typed owner, payload and
 * extra objects. Kind 0 treats them as the canvas controller, a chosen GradientType and a list of
 * type-to-chip pairs. It stores a state copy with the new gradient type, applies it and reports
 * it, then restyles every chip so only the matching one is marked. Any other kind treats them as a
 * bottom sheet, a callback and a ShapeEditPanel. It closes the sheet and passes the callback a
 * dispatch function built on that panel.
 */
package com.soltarex.collage.ui.panel;

import android.view.View;
import android.widget.TextView;

import function.Function1;
import app.collage4.CollageCanvasState;
import app.collage4.GradientType;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.album.repo.DispatchFunction;

import java.util.List;

public final class DispatchClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object payload;
    public final Object extra;

    public DispatchClickListener(int kind, Object owner, Object payload, Object extra) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                CollageCanvasPanelController controller = (CollageCanvasPanelController) owner;
                GradientType selectedType = (GradientType) payload;
                List<kotlin.Pair> options = (List<kotlin.Pair>) extra;
                // 只替换渐变类型，其余字段沿用当前状态
                controller.applyState(controller.state = CollageCanvasState.copy(
                        controller.state,
                        null, null, null, null, null, null, 0.0F, 0.0F, null, null, null, 0.0F, 0.0F,
                        null, null, selectedType, null, null, null, null,
                        0.0F, 0.0F, null, 0.0F, 0.0F, null, 268369919
                ));
                CollageCanvasState currentState = controller.state;
                controller.onStateChanged.invoke(currentState, Boolean.FALSE);
                // Example: with pairs for three types, only the chip whose type equals
                // selectedType gets the selected style, and the other two are reset to unselected.
                for (kotlin.Pair option : options) {
                    GradientType type = (GradientType) option.getFirst();
                    CollageCanvasPanelController.applyChipStyle((TextView) option.getSecond(), type == selectedType);
                }
                return;
            }
            default: {
                BottomSheetDialog dialog = (BottomSheetDialog) owner;
                Function1 callback = (Function1) payload;
                ShapeEditPanel panel = (ShapeEditPanel) extra;
                List<String> presetColors = ShapeEditPanel.COLOR_PRESETS;
                // The sheet is dismissed first, and only then is the callback given a function
                // built on the panel with code 10.
                dialog.dismiss();
                DispatchFunction hexCallback = new DispatchFunction(panel, 10);
                callback.invoke(hexCallback);
                return;
            }
        }
    }
}
