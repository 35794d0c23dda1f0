package com.lorvodex.widgets.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.dialog.AlertDialogController;
import app.dialog.LayoutStyle;
import app.ui.loadmore.FootView;
import com.lorvodex.widgets.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The alert dialog's layouts, button routing, dismissal and lifecycle events; the load-more footer's spinner. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class XYAlertDialogTest {
    private FragmentActivity activity;
    private int positiveWhich = -1;
    private int negativeWhich = -1;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    private XYAlertDialog open(LayoutStyle style, String title) {
        XYAlertDialog dialog = new XYAlertDialog(activity, R.style.Widgets_dialog);
        AlertDialogController controller = dialog.getController();
        controller.title = title;
        controller.negativeText = "Later";
        controller.neutralText = "Never";
        controller.style = style;
        controller.positiveListener = (d, which) -> positiveWhich = which;
        controller.negativeListener = (d, which) -> negativeWhich = which;
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    private void click(XYAlertDialog dialog, int id) {
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void normalRowRoutesEachButtonToItsListenerAndDismisses() {
        XYAlertDialog dialog = open(LayoutStyle.NORMAL, "Title");
        TextView title = dialog.findViewById(R.id.dialog_title);
        assertEquals(View.VISIBLE, title.getVisibility());
        assertEquals("Title", title.getText().toString());
        assertNull(dialog.findViewById(R.id.main_normal_vertical_btn));
        assertEquals(AlertDialogController.DialogEvent.CREATE, dialog.getController().getValue());

        click(dialog, R.id.main_normal_btn);
        assertEquals(DialogInterface.BUTTON_POSITIVE, positiveWhich);
        assertEquals(-1, negativeWhich);
        assertFalse(dialog.isShowing());
        assertEquals(AlertDialogController.DialogEvent.DISMISS, dialog.getController().getValue());

        XYAlertDialog second = open(LayoutStyle.NORMAL, "Title");
        click(second, R.id.sec_normal_btn);
        assertEquals(DialogInterface.BUTTON_NEGATIVE, negativeWhich);
        assertFalse(second.isShowing());
    }

    @Test
    public void verticalStyleInflatesVerticalRowAndEmptyTitleStaysHidden() {
        XYAlertDialog dialog = open(LayoutStyle.VERTICAL, "");
        assertEquals(View.GONE, dialog.findViewById(R.id.dialog_title).getVisibility());
        assertNotNull(dialog.findViewById(R.id.main_normal_vertical_btn));
        assertNull(dialog.findViewById(R.id.main_normal_btn));

        click(dialog, R.id.sec_normal_vertical_btn);
        assertEquals(DialogInterface.BUTTON_NEGATIVE, negativeWhich);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void loadMoreFooterShowsItsSpinnerEachTimeItIsTurnedOn() {
        FootView foot = new FootView(activity);
        foot.setDefaultLoadMore(true);
        foot.lottieView.setFailureListener(e -> { }); // its animation asset is not part of this build
        assertEquals(1, foot.getChildCount());
        assertEquals(foot.lottieView, foot.getChildAt(0));
        foot.setDefaultLoadMore(false);
        assertEquals(0, foot.getChildCount());
        foot.setDefaultLoadMore(true);
        assertEquals(foot.lottieView, foot.getChildAt(0));
    }
}
