/*
 * Reacts to edits of a hex colour field by syncing a colour picker and the shape panel. Once the
 * trimmed text, with one leading '#' removed, is exactly six characters that parse as a colour,
 * the picker is moved to that colour and the panel previews it. While the shared updating flag is
 * set, edits are ignored, so whoever sets it can write the field without feeding back here.
 */
package com.soltarex.collage.ui.panel;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import com.soltarex.widgets.view.HsvColorPickerView;

/**
 * 颜色选择器中 HEX 输入框的 TextWatcher
 */
public final class HexColorWatcher implements TextWatcher {
    public final kotlin.jvm.internal.Ref.BooleanRef updating;
    public final HsvColorPickerView picker;
    public final ShapeEditPanel panel;

    public HexColorWatcher(kotlin.jvm.internal.Ref.BooleanRef updating, HsvColorPickerView picker, ShapeEditPanel panel) {
        this.updating = updating;
        this.picker = picker;
        this.panel = panel;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable editable) {
        // The flag is a shared BooleanRef, so a change made by its other holders is seen here at
        // once.
        if (updating.element) return;
        if (editable == null) return;
        String text = editable.toString();
        if (text == null) return;
        // removePrefix strips only one '#': "##123456" becomes "#123456", which has seven
        // characters and is then skipped.
        String raw = kotlin.text.StringsKt.removePrefix(kotlin.text.StringsKt.trim(text).toString(), "#");
        if (raw == null) return;
        // Shorthand such as "FFF" or eight-digit ARGB such as "FF112233" is skipped, so partial
        // typing never applies a colour.
        if (raw.length() != 6) {
            return;
        }

        // Six characters that are not hex digits, such as "GG0000", make parseColor throw, and
        // that input is dropped without effect.
        try {
            int color = Color.parseColor("#" + raw);
            // 更新 picker 视觉
            picker.setColor(color);
            // 实时预览
            panel.applyPickedColor(color);
        } catch (IllegalArgumentException ignored) {
            // 无效颜色，忽略
        }
    }
}
