/*
 * Builds the sticker color row. A ColorSwatchPanel is bound to the layout's swatch container, fed
 * the fixed hex list, and given an eyedropper hook that forwards to the caller's function.
 */
package com.soltarex.collage.ui.panel;

import android.view.View;
import android.widget.LinearLayout;

import app.callback2.ActionDispatcher;
import app.collage4.CollageElement;
import app.collage4.OverlayElement;

import com.soltarex.collage.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.collections.CollectionsKt;

/** Collage贴纸编辑面板里的颜色选择区。 */
public final class ColorPickerPanel {
    public final ColorSwatchPanel colorPanel;
    public CollageElement style;
    public Function1<? super OverlayElement.Sticker, Unit> onColorChanged;

    public static final List<String> COLORS = CollectionsKt.listOf(new String[]{"#FFFFFF", "#000000", "#009CFE", "#00C601", "#FFC600", "#FF7D00", "#AD5D24", "#FF004B", "#C400C9"});

    public ColorPickerPanel(View root, Function1<? super Function1<? super String, Unit>, Unit> onEyedropper) {
        LinearLayout swatchRow = root.findViewById(R.id.ll_sticker_edit_colors);
        // When the swatch panel asks for an eyedropper pick with its own callback, the caller's
        // onEyedropper gets a function that passes each picked hex string straight back to that
        // callback.
        this.colorPanel = new ColorSwatchPanel(swatchRow, COLORS, new ActionDispatcher(this, 12),
                onPicked -> (Unit) onEyedropper.invoke((Function1<String, Unit>) hex -> (Unit) onPicked.invoke(hex)));
    }
}
