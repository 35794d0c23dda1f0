/*
 * Inflates the normal-style button row that matches the controller's LayoutStyle, then binds the
 * main and secondary buttons inside it. negativeText goes on the main button and neutralText goes
 * on the secondary button.
 */
package app.dialog;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import com.lorvodex.widgets.R;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class NormalStyleBinder extends Lambda implements Function0 {
    public final AlertDialogController owner;
    public final View layout;

    public NormalStyleBinder(AlertDialogController controller, LinearLayout linearLayout) {
        super(0);
        this.owner = controller;
        this.layout = linearLayout;
    }

    public final Object invoke() {
        AlertDialogController controller = this.owner;
        LayoutStyle layoutStyle = controller.style;
        View view = this.layout;
        // NORMAL inflates the horizontal stub and VERTICAL inflates the vertical one. Inflating
        // replaces the stub with its layout, so the buttons are looked up in view after inflating.
        switch (layoutStyle) {
            case NORMAL:
                ((ViewStub) view.findViewById(R.id.normal_btn)).inflate();
                // When setupButtons makes this call, negativeText is already non-empty, so this
                // check passes there. An empty neutralText leaves the secondary button unbound.
                if (controller.negativeText.length() > 0) {
                    new PrimaryNormalButtonBinder(controller, view).invoke();
                }
                if (controller.neutralText.length() > 0) {
                    new SecondaryNormalButtonBinder(controller, view).invoke();
                }
                break;
            case VERTICAL:
                ((ViewStub) view.findViewById(R.id.normal_vertical_btn)).inflate();
                if (controller.negativeText.length() > 0) {
                    new VerticalPrimaryNormalButtonBinder(controller, view).invoke();
                }
                if (controller.neutralText.length() > 0) {
                    new VerticalSecondaryNormalButtonBinder(controller, view).invoke();
                }
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
