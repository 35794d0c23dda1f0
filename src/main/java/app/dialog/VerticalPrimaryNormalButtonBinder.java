package app.dialog;

import android.view.View;
import android.widget.TextView;

import com.lorvodex.widgets.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * VERTICAL style: binds main_normal_vertical_btn with negativeText as NORMALMAIN.
 */
public final class VerticalPrimaryNormalButtonBinder extends Lambda implements Function0 {
    public final AlertDialogController owner;
    public final View view;

    public VerticalPrimaryNormalButtonBinder(AlertDialogController alertDialogController, View view) {
        super(0);
        this.owner = alertDialogController;
        this.view = view;
    }

    public final Object invoke() {
        this.owner.bindPrimaryButton((TextView) this.view.findViewById(R.id.main_normal_vertical_btn), this.owner.negativeText, ButtonType.NORMALMAIN, this.owner.positiveEnabled);
        return Unit.INSTANCE;
    }
}
