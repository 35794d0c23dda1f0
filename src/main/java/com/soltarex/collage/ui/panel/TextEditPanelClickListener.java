/*
 * Handles clicks on a TextEditPanel control: mode 0 hides the keyboard and runs the panel's
 * onDismiss callback when one is set, and any other mode opens the font tool.
 */
package com.soltarex.collage.ui.panel;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.collage4.EditorSection;

public final class TextEditPanelClickListener implements View.OnClickListener {
    public final TextEditPanel owner;
    public final int mode;

    public TextEditPanelClickListener(TextEditPanel owner, int mode) {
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
                EditorSection editorSection = EditorSection.FONT;
                // A click on the already-active font tab does nothing; otherwise the section is
                // switched and the tool tabs redrawn, with no stored font value reapplied.
                if (textEditPanel.currentToolType != editorSection) {
                    textEditPanel.currentToolType = editorSection;
                    textEditPanel.updateToolTabs();
                    return;
                }
                return;
        }
    }
}
