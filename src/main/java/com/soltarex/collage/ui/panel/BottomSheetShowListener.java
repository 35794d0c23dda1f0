/*
 * Restyles the Material sheet container of a BottomSheetDialog when the dialog is shown, with the
 * mode given at construction choosing the change. The container is found under the
 * design_bottom_sheet id. Mode 0 clears the container's background so only the content's own
 * background shows, and every other mode goes to the behavior branch.
 */
package com.soltarex.collage.ui.panel;

import android.content.DialogInterface;
import android.view.View;

import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    public final int mode;
    public final BottomSheetDialog dialog;

    public BottomSheetShowListener(BottomSheetDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        switch (mode) {
            case 0: {
                View bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
                // A missing container is skipped rather than failing, so the dialog still shows
                // without this change.
                if (bottomSheet != null) {
                    bottomSheet.setBackgroundColor(android.graphics.Color.TRANSPARENT);
                }
                return;
            }
            default: {
                // Expand the sheet and keep it from being dragged away
                View bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
                // The same null guard applies here, so the behavior is fetched only from a
                // container that was found.
                if (bottomSheet != null) {
                    BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(bottomSheet);
                    behavior.setDraggable(false);
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
                return;
            }
        }
    }
}
