/*
 * PopupWindow variant that places a drop-down by absolute window coordinates when the anchor's
 * context unwraps to an Activity. Otherwise it falls back to the standard drop-down placement.
 */
package com.lorvodex.widgets.commonpopu;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import com.lorvodex.utils.core.ContextUtils;

public class FixedPopupWindow extends PopupWindow {
    public FixedPopupWindow(Context context) {
        super(context);
    }

    public FixedPopupWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixedPopupWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FixedPopupWindow() {
        super();
    }

    @Override
    public final void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        // Does nothing if the popup is already showing or has no content. The gravity argument is
        // used only in the fallback branch. Example: an anchor at window y 300 with height 48 and
        // yoff 10 puts the popup's top at 358 on the decor view.
        if (!isShowing() && getContentView() != null) {
            final int[] screenLocation = new int[2];
            anchor.getLocationInWindow(screenLocation);

            final Context context = ContextUtils.unwrapContext(anchor.getContext());
            if (context instanceof Activity) {
                final View decorView = ((Activity) context).getWindow().getDecorView();
                showAtLocation(decorView, Gravity.NO_GRAVITY, xoff, anchor.getHeight() + screenLocation[1] + yoff);
            } else {
                super.showAsDropDown(anchor, xoff, yoff, gravity);
            }
        }
    }
}
