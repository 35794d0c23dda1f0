/*
 * Closes the bottom sheet when the soft keyboard's editor action fires on a text field. Every
 * listenerType value takes the same path: it dismisses the dialog and returns true. Returning true
 * marks the action as handled, so the default IME behavior does not also run.
 */
package com.soltarex.collage.ui.panel;

import android.view.KeyEvent;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;


/**
 * 输入框的软键盘动作：关闭所在的底部弹窗。
 */
public final class EditorDoneListener implements TextView.OnEditorActionListener {
    public final int listenerType;
    public final BottomSheetDialog dialog;

    public EditorDoneListener(BottomSheetDialog dialog, int listenerType) {
        this.listenerType = listenerType;
        this.dialog = dialog;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        switch (listenerType) {
            case 0:
                this.dialog.dismiss();
                return true;
            case 1: {
                this.dialog.dismiss();
                return true;
            }
            default: {
                this.dialog.dismiss();
                return true;
            }
        }
    }
}
