/*
 * Binds sec_normal_btn with the controller's neutralText as NORMALSEC.
 */
package app.dialog;

import android.view.View;
import android.widget.TextView;

import com.lorvodex.widgets.R;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class SecondaryNormalButtonBinder extends Lambda implements Function0 {
    public final AlertDialogController owner;
    public final View view;

    public SecondaryNormalButtonBinder(AlertDialogController alertDialogController, View view) {
        super(0);
        this.owner = alertDialogController;
        this.view = view;
    }

    public final Object invoke() {
        // A click here reaches ButtonClickHandler as NORMALSEC, which calls negativeListener with
        // BUTTON_NEGATIVE and then dismisses.
        this.owner.bindSecondaryButton((TextView) this.view.findViewById(R.id.sec_normal_btn), this.owner.neutralText, ButtonType.NORMALSEC);
        return Unit.INSTANCE;
    }
}
