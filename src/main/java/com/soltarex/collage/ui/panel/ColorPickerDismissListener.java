/*
 * Dismiss handler for a picker dialog. It stops any running thumbnail job on the controller,
 * refreshes the stylize swatches for the RISO effect, and reports the current state as final. It
 * reports only when that state differs from the one captured when the handler was created.
 */
package com.soltarex.collage.ui.panel;

import android.content.DialogInterface;

import app.collage4.CollageCanvasState;
import app.collage4.GrainEffect;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;

public final class ColorPickerDismissListener implements DialogInterface.OnDismissListener {
    public final CollageCanvasPanelController controller;
    public final CollageCanvasState fillSettings;

    public ColorPickerDismissListener(CollageCanvasPanelController collageCanvasPanelController, CollageCanvasState collageCanvasState) {
        this.controller = collageCanvasPanelController;
        this.fillSettings = collageCanvasState;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        CollageCanvasPanelController collageCanvasPanelController = this.controller;
        Job cancelHandle = collageCanvasPanelController.thumbJob;
        if (cancelHandle != null) {
            cancelHandle.cancel(null);
        }
        // The field is cleared even when no job was running, so later code never finds a cancelled
        // job still stored there.
        collageCanvasPanelController.thumbJob = null;
        collageCanvasPanelController.refreshStylizeSwatches(GrainEffect.RISO);
        // The state is reported as final (TRUE) only when Intrinsics.areEqual does not match it to the state
        // captured when the picker opened.
        if (!Intrinsics.areEqual(collageCanvasPanelController.state, this.fillSettings)) {
            collageCanvasPanelController.onStateChanged.invoke(collageCanvasPanelController.state, Boolean.TRUE);
        }
    }
}
