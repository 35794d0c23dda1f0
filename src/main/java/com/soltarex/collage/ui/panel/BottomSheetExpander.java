/*
 * Opens a Material bottom sheet dialog fully and locks it open when the dialog is shown. On show,
 * the listener looks up the sheet container by the Material library's design_bottom_sheet id and
 * gets its BottomSheetBehavior. It then turns dragging off and sets the expanded state. The kind
 * value picks a switch branch, but every branch does the same lookup and the same two calls, so
 * any kind gives the same result on the sheet.
 */
package com.soltarex.collage.ui.panel;

import android.content.DialogInterface;
import android.view.View;

import app.ascii.RenderPreset;

import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.soltarex.dooo0t.ascii.AsciiActivity;

import java.util.List;

public final class BottomSheetExpander implements DialogInterface.OnShowListener {

    /**
     * Set by the creator. Values other than 0 and 1 fall to the default branch, which has the same
     * effect on the sheet.
     */
    public final int kind;

    public final BottomSheetDialog dialog;

    public BottomSheetExpander(BottomSheetDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        int i = this.kind;
        BottomSheetDialog bottomSheetDialog = this.dialog;
        switch (i) {
            case 0:
                View findViewById = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
                // If the dialog has no view with that id, the listener returns and the sheet keeps
                // its default draggability and state.
                if (findViewById != null) {
                    BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(findViewById);
                    behavior.setDraggable(false);
                    // With dragging off, the user cannot pull the sheet down to collapse or
                    // hide it.
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    return;
                }
                return;
            case 1:
                View findViewById2 = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
                if (findViewById2 != null) {
                    BottomSheetBehavior<View> behavior2 = BottomSheetBehavior.from(findViewById2);
                    behavior2.setDraggable(false);
                    behavior2.setState(BottomSheetBehavior.STATE_EXPANDED);
                    return;
                }
                return;
            default:
                List<RenderPreset> list = AsciiActivity.charsetTypes;
                View findViewById3 = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
                if (findViewById3 != null) {
                    BottomSheetBehavior<View> behavior3 = BottomSheetBehavior.from(findViewById3);
                    behavior3.setDraggable(false);
                    behavior3.setState(BottomSheetBehavior.STATE_EXPANDED);
                    return;
                }
                return;
        }
    }
}
