package app.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvodex.widgets.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Shows the controller's title at the top of dialog_content; XYAlertDialog runs it only when the
 * title is not empty.
 */
public final class ClipOutlineTask extends Lambda implements Function0 {
    public final AlertDialogController owner;
    public final LinearLayout layout;

    public ClipOutlineTask(AlertDialogController controller, LinearLayout linearLayout) {
        super(0);
        this.owner = controller;
        this.layout = linearLayout;
    }

    public final Object invoke() {
        TextView titleView = (TextView) this.layout.findViewById(R.id.dialog_title);
        titleView.setText(this.owner.title);
        titleView.setVisibility(View.VISIBLE);
        return Unit.INSTANCE;
    }
}
