/*
 * Binds main_normal_btn with the controller's negativeText as NORMALMAIN.
 */
package app.dialog;

import android.view.View;
import android.widget.TextView;

import com.lorvodex.widgets.R;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class PrimaryNormalButtonBinder extends Lambda implements Function0 {
    public final AlertDialogController owner;
    public final View view;

    public PrimaryNormalButtonBinder(AlertDialogController alertDialogController, View view) {
        super(0);
        this.owner = alertDialogController;
        this.view = view;
    }

    public final Object invoke() {
        // A click here reaches ButtonClickHandler as NORMALMAIN, which calls positiveListener with
        // BUTTON_POSITIVE. positiveEnabled chooses gray text or bold text.
        this.owner.bindPrimaryButton((TextView) this.view.findViewById(R.id.main_normal_btn), this.owner.negativeText, ButtonType.NORMALMAIN, this.owner.positiveEnabled);
        return Unit.INSTANCE;
    }
}
