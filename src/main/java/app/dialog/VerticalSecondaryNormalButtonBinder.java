package app.dialog;

import android.view.View;
import android.widget.TextView;

import com.lorvodex.widgets.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * VERTICAL style: binds sec_normal_vertical_btn with neutralText as NORMALSEC.
 */
public final class VerticalSecondaryNormalButtonBinder extends Lambda implements Function0 {
    public final AlertDialogController owner;
    public final View view;

    public VerticalSecondaryNormalButtonBinder(AlertDialogController alertDialogController, View view) {
        super(0);
        this.owner = alertDialogController;
        this.view = view;
    }

    public final Object invoke() {
        this.owner.bindSecondaryButton((TextView) this.view.findViewById(R.id.sec_normal_vertical_btn), this.owner.neutralText, ButtonType.NORMALSEC);
        return Unit.INSTANCE;
    }
}
