/*
 * Closes a bottom-sheet dialog on a view click; every kind value dismisses the same dialog, so the
 * kind only labels where the listener was created.
 */
package app.collage.photoimport;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DialogDismissListener implements View.OnClickListener {
    public final int dispatchKind;
    public final BottomSheetDialog dialog;

    public DialogDismissListener(BottomSheetDialog dialog, int dispatchKind) {
        this.dispatchKind = dispatchKind;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Kind 0 and any other value take the same dismiss path.
        switch (dispatchKind) {
            case 0:
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                return;
        }
    }
}
