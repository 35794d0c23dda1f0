/*
 * Lets a hue seek bar recolour the primary fill of a CollageCanvasPanelController while keeping
 * the colour's saturation and lightness. When a touch starts, the controller's state is saved in
 * committedState. Each user-driven progress change then applies a new fill colour with false. When
 * the touch stops, onStateChanged gets the saved state with FALSE and then the final state with
 * TRUE. The snapshot is then cleared and the fill relationship is rebuilt from the final colours.
 */
package com.soltarex.collage.ui.panel;

import android.widget.SeekBar;

import androidx.core.graphics.ColorUtils;

import app.collage4.CollageCanvasState;

import java.util.Locale;

public final class HueSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final CollageCanvasPanelController controller;

    public HueSeekBarListener(CollageCanvasPanelController collageCanvasPanelController) {
        this.controller = collageCanvasPanelController;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            CollageCanvasPanelController collageCanvasPanelController = this.controller;
            String primaryHex = CollageCanvasPanelController.PanelUtils.primaryColorHex(collageCanvasPanelController.state);
            // The progress is used as the hue in degrees, the 0 to 360 range that
            // ColorUtils.HSLToColor expects, so a progress of 120 means green.
            float hue = progress;
            CollageCanvasPanelController.HslColor hsl = CollageCanvasPanelController.PanelUtils.hexToHsl(primaryHex);
            // Greys, near-black and near-white get full saturation so the new hue is visible
            if (hsl.saturation < 0.02f || hsl.lightness < 0.02f || hsl.lightness > 0.98f) {
                // Example: grey #808080 has saturation 0, so a progress of 120 becomes HSL(120, 1,
                // 0.5), which is #00FF00, not another grey.
                hsl = new CollageCanvasPanelController.HslColor(hue, 1.0f, 0.5f);
            } else {
                hsl = new CollageCanvasPanelController.HslColor(hue, hsl.saturation, hsl.lightness);
            }
            int color = ColorUtils.HSLToColor(new float[]{hsl.hue, hsl.saturation, hsl.lightness});
            // Masking drops the alpha byte so %06X gives exactly six digits, e.g. 0xFF00FF00
            // formats as #00FF00; Locale.US keeps the digits ASCII.
            collageCanvasPanelController.applyFillColor(String.format(Locale.US, "#%06X", color & 0xFFFFFF), false);
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
        CollageCanvasPanelController collageCanvasPanelController = this.controller;
        // Saves the state from before the drag so onStopTrackingTouch can report it.
        collageCanvasPanelController.committedState = collageCanvasPanelController.state;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
        CollageCanvasPanelController collageCanvasPanelController = this.controller;
        CollageCanvasState current = collageCanvasPanelController.state;
        CollageCanvasState committed = collageCanvasPanelController.committedState;
        if (committed != null) {
            kotlin.jvm.functions.Function2<CollageCanvasState, Boolean, kotlin.Unit> stateCallback = collageCanvasPanelController.onStateChanged;
            // state is set back to the drag's final value between the two calls, so the second
            // report and the hex values read below use it even if the first callback assigned
            // state.
            stateCallback.invoke(committed, Boolean.FALSE);
            collageCanvasPanelController.state = current;
            stateCallback.invoke(current, Boolean.TRUE);
        }
        // Cleared here, so a stop with no matching start reports nothing.
        collageCanvasPanelController.committedState = null;
        String primaryHex = CollageCanvasPanelController.PanelUtils.primaryColorHex(collageCanvasPanelController.state);
        String secondaryHex = CollageCanvasPanelController.PanelUtils.secondaryColorHex(collageCanvasPanelController.state);
        // Rebuilt from the colours as they stand after the drag.
        collageCanvasPanelController.relationship = new CollageCanvasPanelController.FillColorRelationship(primaryHex, secondaryHex);
    }
}
