/*
 * Shapes a RoundLinearLayout's outline as a rounded rectangle from the origin to its measured
 * width and height, using its cornerRadius.
 */
package app.ui.outline;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.lorvodex.ui.roudview.RoundLinearLayout;

public final class RoundLinearLayoutOutline extends ViewOutlineProvider {
    public final RoundLinearLayout layout;

    public RoundLinearLayoutOutline(RoundLinearLayout selectRoundLinearLayout) {
      this.layout = selectRoundLinearLayout;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        // Does nothing when no outline object is passed in.
        if (outline != null) {
            RoundLinearLayout selectRoundLinearLayout = this.layout;
            outline.setRoundRect(0, 0, selectRoundLinearLayout.getMeasuredWidth(), selectRoundLinearLayout.getMeasuredHeight(), selectRoundLinearLayout.cornerRadius);
        }
    }
}
