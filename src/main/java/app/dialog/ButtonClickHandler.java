/*
 * Handles each ButtonType from the controller's click stream. It runs the matching listener with
 * the controller's dialog, then dismisses that dialog. It returns Unit to satisfy Function1.
 */
package app.dialog;

import android.content.DialogInterface;

import function.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ButtonClickHandler extends Lambda implements Function1 {

    public final AlertDialogController owner;
    public ButtonClickHandler(AlertDialogController controller) {
        super(1);
        this.owner = controller;
    }

    @Override // function.Function1
    public Object invoke(Object obj) {
        ButtonType buttonType = (ButtonType) obj;
        AlertDialogController controller = this.owner;
        if (buttonType != null) {
            switch (buttonType) {
                // NORMALMAIN calls positiveListener with BUTTON_POSITIVE, and NORMALSEC calls
                // negativeListener with BUTTON_NEGATIVE.
                case NORMALMAIN:
                    DialogInterface.OnClickListener onClickListener = controller.positiveListener;
                    if (onClickListener != null) {
                        onClickListener.onClick(controller.dialog, DialogInterface.BUTTON_POSITIVE);
                        break;
                    }
                    break;
                case NORMALSEC:
                    DialogInterface.OnClickListener onClickListener2 = controller.negativeListener;
                    if (onClickListener2 != null) {
                        onClickListener2.onClick(controller.dialog, DialogInterface.BUTTON_NEGATIVE);
                        break;
                    }
                    break;
            }
        }
        // Dismissal happens for every input, including null, EMPHAMAIN and EMPHASEC, which call no
        // listener. It also happens when the matching listener is null.
        controller.dialog.dismiss();
        return Unit.INSTANCE;
    }
}
