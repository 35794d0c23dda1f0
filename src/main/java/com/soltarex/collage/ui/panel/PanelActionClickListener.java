/*
 * One click listener class serves four actions chosen by an integer code. It has three untyped
 * slots whose meaning depends on that code, and onClick casts them back. Action 0 confirms the
 * advanced fill sheet, 1 cycles the dot shape, and 2 closes a sheet and forwards a panel to a
 * callback. Any other code opens a charset popup for the ASCII screen. Passing objects of the
 * wrong types for a code fails with a ClassCastException only when the view is clicked.
 */
package com.soltarex.collage.ui.panel;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import app.ascii.RenderPreset;
import app.ascii.sticker.ActivityValueCallback;
import app.ascii.sticker.CharsetLabels;
import app.callback.ActionLambda;
import app.callback2.ActionDispatcher;
import app.collage4.CollageCanvasState;
import app.collage4.ParticleType;
import function.Function1;
import controls.PopupHelper;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.soltarex.dooo0t.ascii.AsciiActivity;

import java.util.ArrayList;
import java.util.List;

public final class PanelActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;
    public final Object extra;
    public final Object owner;

    public PanelActionClickListener(int flag, Object target, Object extra, Object owner) {
        this.action = flag;
        this.target = target;
        this.extra = extra;
        this.owner = owner;
    }

    /**
     * This constructor is fixed to action 2. It puts the dialog in owner, the callback in target
     * and the panel in extra, matching the casts in case 2.
     */
    public PanelActionClickListener(BottomSheetDialog dialog, Function1 callback, ColorSwatchPanel panel) {
        this.action = 2;
        this.owner = dialog;
        this.target = callback;
        this.extra = panel;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                CollageCanvasPanelController controller = (CollageCanvasPanelController) target;
                CollageCanvasState savedState = (CollageCanvasState) extra;
                AppCompatDialog dialog = (BottomSheetDialog) owner;
                CollageCanvasState editedState = controller.state;
                Boolean notFinal = Boolean.FALSE;
                kotlin.jvm.functions.Function2<CollageCanvasState, Boolean, kotlin.Unit> onStateChanged = controller.onStateChanged;
                // Report the state from before the edit first, then commit the edited state as final
                onStateChanged.invoke(savedState, notFinal);
                // This restores the edited value read before the first report, so anything the
                // callback did to controller.state during that report is overwritten.
                controller.state = editedState;
                CollageCanvasPanelController.PanelUtils helpers = CollageCanvasPanelController.helpers;
                String colorOne = CollageCanvasPanelController.PanelUtils.primaryColorHex(editedState);
                String colorTwo = CollageCanvasPanelController.PanelUtils.secondaryColorHex(controller.state);
                // The two colors of the committed state are recorded as hex strings before the
                // final report goes out.
                controller.relationship = new CollageCanvasPanelController.FillColorRelationship(colorOne, colorTwo);
                onStateChanged.invoke(editedState, Boolean.TRUE);
                dialog.dismiss();
                return;
            }
            case 1: {
                CollageCanvasPanelController controller = (CollageCanvasPanelController) target;
                TextView canvasSettingsView = (TextView) extra;
                Context context = (Context) owner;
                // Cycle to the next dot shape
                List entries = ParticleType.getEntries();
                // Advances one step through the ParticleType entries and wraps at the end. With
                // three entries, ordinal 2 gives (2 + 1) % 3 = 0, the first shape.
                ParticleType next = (ParticleType) entries.get((controller.state.getDotShape().ordinal() + 1) % entries.size());
                // The new state comes from CollageCanvasState.copy with next passed as the dot
                // shape. The label, the applied state and the non-final report below all follow
                // from it.
                controller.state = CollageCanvasState.copy(controller.state, null, null, null, null, null, null, 0.0F, 0.0F, null, null, next, 0.0F, 0.0F, null, null, null, null, null, null, null, 0.0F, 0.0F, null, 0.0F, 0.0F, null, 268433407);
                CollageCanvasPanelController.PanelUtils helpers = CollageCanvasPanelController.helpers;
                canvasSettingsView.setText(context.getString(CollageCanvasPanelController.PanelUtils.fillShapeLabelRes(next)) + " \u21f5");
                controller.applyState(controller.state);
                CollageCanvasState updated = controller.state;
                Boolean notFinal = Boolean.FALSE;
                controller.onStateChanged.invoke(updated, notFinal);
                return;
            }
            case 2: {
                AppCompatDialog dialog2 = (BottomSheetDialog) owner;
                Function1 callback = (Function1) target;
                ColorSwatchPanel colorSwatchPanel = (ColorSwatchPanel) extra;
                // The dialog is dismissed before the callback runs, so the callback acts after the
                // sheet has closed.
                dialog2.dismiss();
                callback.invoke(new ActionLambda(colorSwatchPanel, 11));
                return;
            }
            default: {
                LinearLayout anchor = (LinearLayout) target;
                AsciiActivity activity = (AsciiActivity) extra;
                RenderPreset current = (RenderPreset) owner;
                Iterable<RenderPreset> presets = (Iterable) AsciiActivity.charsetTypes;
                // collectionSizeOrDefault returns the size for a Collection and 10 otherwise. The
                // value only sets the list's starting capacity.
                int size = kotlin.collections.CollectionsKt.collectionSizeOrDefault(presets, 10);
                ArrayList labels = new ArrayList<>(size);
                for (RenderPreset preset : presets) {
                    // One label is added per preset, in the iteration order of charsetTypes, and
                    // each is resolved to a string through the activity.
                    labels.add(activity.getString(CharsetLabels.charsetNameResId(preset)));
                }
                // anchor is passed in both view positions of showPopup, along with the labels in
                // preset order.
                PopupHelper.showPopup(anchor, anchor, labels, new ActionDispatcher(current, 14), new ActivityValueCallback(activity, 4));
                return;
            }
        }
    }
}
