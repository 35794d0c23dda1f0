/*
 * Builds and shows a focusable popup list above an anchor row for the panels' option clicks. The
 * selection test goes to PopupItemAdapter, which uses it to draw check marks. The item callback
 * goes to PopupItemClick, which passes it the tapped position and then closes the popup.
 */
package controls;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import kotlin.jvm.functions.Function1;

import com.soltarex.dooo0t.R;

import java.util.ArrayList;

public final class PopupHelper {
    @SuppressLint({"UseCompatLoadingForDrawables"})
    public static final void showPopup(LinearLayout screenRef, LinearLayout anchor, ArrayList items, Function1 selected, Function1 callback) {
        Context ctx = anchor.getContext();
        float density = ctx.getResources().getDisplayMetrics().density;
        ListView listView = new ListView(ctx);
        listView.setDivider(new ColorDrawable(Color.parseColor("#555555")));
        listView.setDividerHeight(1);
        listView.setBackground(ctx.getDrawable(R.drawable.bg_direction_popup));
        listView.setAdapter(new PopupItemAdapter(ctx, items, selected, density));
        int screenWidth = screenRef.getResources().getDisplayMetrics().widthPixels;
        int popupWidth = (int) (screenWidth * 0.72f);
        int itemHeightPx = (int) (52 * density);
        // The height fits every row with no cap. For example, density 3 on a 1080 px wide screen
        // gives a width of 777 and rows of 156, so four items need 624 px.
        int popupHeight = items.size() * itemHeightPx;
        PopupWindow popupWindow = new PopupWindow(listView, popupWidth, popupHeight, true);
        // A transparent window background leaves only the list's own drawable visible.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setElevation(12 * density);
        // Center the popup horizontally over the anchor and place it just above it
        int[] btnLoc = new int[2];
        anchor.getLocationInWindow(btnLoc);
        int xOffset = btnLoc[0] + ((anchor.getWidth() - popupWidth) / 2);
        // If the anchor is at x 100 with width 880 and the popup is 777 wide, xOffset is 151. If
        // the anchor top is at 1800 with density 3, yOffset is 1800 - 624 - 24 = 1152.
        int yOffset = (btnLoc[1] - popupHeight) - ((int) (8 * density));
        // Gravity 0, together with window coordinates from getLocationInWindow, puts the popup's
        // top left corner at these offsets.
        popupWindow.showAtLocation(anchor, 0, xOffset, yOffset);
        // The listener is attached after showing, which works because taps can only arrive later.
        listView.setOnItemClickListener(new PopupItemClick(callback, popupWindow));
    }
}
