/*
 * Handles a click on a TextEditPanel control according to the mode given at construction. Mode 0
 * hides the keyboard and runs onDismiss when one is set; any other mode opens the alignment tool.
 */
package com.soltarex.collage.ui.panel;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.collage4.EditorSection;

public final class AlignmentTabClickListener implements View.OnClickListener {
    public final TextEditPanel owner;
    public final int mode;

    public AlignmentTabClickListener(TextEditPanel owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        TextEditPanel textEditPanel = this.owner;
        switch (i) {
            case 0:
                textEditPanel.hideKeyboard();
                Function0<Unit> function0 = textEditPanel.onDismiss;
                if (function0 != null) {
                    function0.invoke();
                    return;
                }
                return;
            default:
                EditorSection editorSection = EditorSection.ALIGNMENT;
                // Tabs are redrawn only when the section actually changes, but the stored
                // alignment below is reapplied on every click, even when alignment was already
                // showing.
                if (textEditPanel.currentToolType != editorSection) {
                    textEditPanel.currentToolType = editorSection;
                    textEditPanel.updateToolTabs();
                }
                textEditPanel.applySelection(textEditPanel.currentStyle.getAlignment());
                return;
        }
    }
}
