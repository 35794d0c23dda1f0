/*
 * Handles value changes from the collage canvas settings, choosing the action by the mode given at
 * construction. Mode 0 cancels pending preview and swatch work, refreshes the stylize swatches and
 * notifies the controller's listener. Mode 1 applies a text update. Any other mode stores a float
 * into the controller's state without notifying anyone.
 */
package com.soltarex.collage.ui.panel;

import app.collage4.CollageCanvasState;
import app.collage4.GrainEffect;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import task.CancelHandle;

public final class CollageCanvasSettingsFunction implements Function1 {
    public final int mode;
    public final CollageCanvasPanelController controller;

    public CollageCanvasSettingsFunction(CollageCanvasPanelController collageCanvasPanelController, int i) {
        this.mode = i;
        this.controller = collageCanvasPanelController;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        CollageCanvasPanelController collageCanvasPanelController = this.controller;
        switch (i) {
            case 0:
                float floatValue = ((Float) obj).floatValue();
                CancelHandle cancelHandle = collageCanvasPanelController.previewJob;
                if (cancelHandle != null) {
                    // Each job field is cleared after it is cancelled, so the controller no longer
                    // holds a cancelled handle.
                    cancelHandle.cancel(null);
                }
                collageCanvasPanelController.previewJob = null;
                CancelHandle cancelHandle2 = collageCanvasPanelController.swatchJob;
                if (cancelHandle2 != null) {
                    cancelHandle2.cancel(null);
                }
                collageCanvasPanelController.swatchJob = null;
                GrainEffect stylizeEffect = collageCanvasPanelController.state.getStylizeEffect();
                // NONE is passed as null, so the swatches are refreshed with no effect selected.
                collageCanvasPanelController.refreshStylizeSwatches(stylizeEffect != GrainEffect.NONE ? stylizeEffect : null);
                collageCanvasPanelController.onStateChanged.invoke(collageCanvasPanelController.state, Boolean.TRUE);
                return Unit.INSTANCE;
            case 1:
                String str = (String) obj;
                CollageCanvasPanelController.applyStateUpdate(collageCanvasPanelController, new MusicTextUpdater(str, 0));
                return Unit.INSTANCE;
            default:
                // Only one float field is replaced and the rest is copied from the current state;
                // unlike mode 0, onStateChanged is not invoked here.
                collageCanvasPanelController.state = CollageCanvasState.copy$default(collageCanvasPanelController.state, null, null, null, null, null, null, 0.0f, ((Float) obj).floatValue(), null, null, null, 0.0f, 0.0f, null, null, null, null, null, null, null, 0.0f, 0.0f, null, 0.0f, 0.0f, null, 268435199);
                return Unit.INSTANCE;
        }
    }
}
