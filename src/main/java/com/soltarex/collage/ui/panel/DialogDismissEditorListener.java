/*
 * Closes a bottom sheet dialog when an editor action fires in a text field, such as the keyboard's
 * action key.
 */
package com.soltarex.collage.ui.panel;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import app.ascii.RenderPreset;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.soltarex.dooo0t.ascii.AsciiActivity;

import java.util.List;

public final class DialogDismissEditorListener implements TextView.OnEditorActionListener {
    public final BottomSheetDialog dialog;
    public final int mode;

    public DialogDismissEditorListener(BottomSheetDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        AppCompatDialog appCompatDialog = this.dialog;
        // All three modes behave the same way: the dialog is dismissed and true is returned, so
        // the action counts as handled whatever actionId or keyEvent arrived.
        switch (this.mode) {
            case 0:
                appCompatDialog.dismiss();
                return true;
            case 1:
                appCompatDialog.dismiss();
                return true;
            default:
                List<RenderPreset> list = AsciiActivity.charsetTypes;
                appCompatDialog.dismiss();
                return true;
        }
    }
}
