/*
 * Binds the emphasised main button main_btn with the controller's message text as EMPHAMAIN.
 * ButtonClickHandler calls no listener for that type but still dismisses the dialog.
 */
package app.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvodex.widgets.R;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class PrimaryButtonBinder extends Lambda implements Function0 {
    public final View layout;
    public final AlertDialogController owner;

    public PrimaryButtonBinder(AlertDialogController controller, LinearLayout linearLayout) {
        super(0);
        this.owner = controller;
        this.layout = linearLayout;
    }

    public final Object invoke() {
        // The view must exist and be a TextView, or the cast or the call fails. positiveEnabled
        // picks the gray style (true) or the bold style (false).
        this.owner.bindPrimaryButton((TextView) this.layout.findViewById(R.id.main_btn), this.owner.message, ButtonType.EMPHAMAIN, this.owner.positiveEnabled);
        return Unit.INSTANCE;
    }
}
