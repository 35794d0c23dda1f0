/*
 * Dismisses the dialog on a click of any button, whatever the button; a null dialog is ignored.
 */
package app.callback2;

import android.content.DialogInterface;

import com.soltarex.album.api.ui.SlotMaterialSelectBottomView;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
