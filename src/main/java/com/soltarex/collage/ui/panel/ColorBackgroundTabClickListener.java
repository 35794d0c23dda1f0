/*
 * Handles clicks on the colour and background tabs of a TextEditPanel: mode 0 opens the colour
 * tool, and any other mode opens the background tool.
 */
package com.soltarex.collage.ui.panel;

import android.view.View;

import app.collage4.EditorSection;

public final class ColorBackgroundTabClickListener implements View.OnClickListener {
    public final TextEditPanel owner;
    public final int mode;

    public ColorBackgroundTabClickListener(TextEditPanel owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        TextEditPanel textEditPanel = this.owner;
        switch (i) {
            case 0:
                EditorSection editorSection = EditorSection.COLOR;
                // Only switches the section and reapplies no stored value, unlike the background
                // tab; a repeat click does nothing.
                if (textEditPanel.currentToolType != editorSection) {
                    textEditPanel.currentToolType = editorSection;
                    textEditPanel.updateToolTabs();
                    return;
                }
                return;
            default:
                EditorSection editorSection2 = EditorSection.BACKGROUND;
                if (textEditPanel.currentToolType != editorSection2) {
                    textEditPanel.currentToolType = editorSection2;
                    textEditPanel.updateToolTabs();
                }
                // Runs on every background click, so the stored background is reapplied even when
                // that tab was already selected.
                textEditPanel.applySelection(textEditPanel.currentStyle.getBackground());
                return;
        }
    }
}
