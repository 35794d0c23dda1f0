/*
 * Binds the emphasised secondary button sec_btn with the controller's positiveText as EMPHASEC.
 */
package app.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvodex.widgets.R;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class SecondaryButtonBinder extends Lambda implements Function0 {
   public final AlertDialogController owner;
    public final View layout;
    public SecondaryButtonBinder(AlertDialogController controller, LinearLayout linearLayout) {
        super(0);
        this.owner = controller;
        this.layout = linearLayout;
    }

    public final Object invoke() {
        // Secondary buttons get no style switch. An EMPHASEC click runs no listener in
        // ButtonClickHandler, but the dialog is still dismissed.
        this.owner.bindSecondaryButton((TextView) this.layout.findViewById(R.id.sec_btn), this.owner.positiveText, ButtonType.EMPHASEC);
        return Unit.INSTANCE;
    }

}
