package app.ui.outline;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.lorvodex.ui.round.SelectRoundLinearLayout;

/**
 * Clips the layout to a rounded rectangle of its measured width and height with its cornerRadius;
 * the view argument is never read.
 */
public final class RoundLinearLayoutOutline extends ViewOutlineProvider {
    public final SelectRoundLinearLayout layout;

    public RoundLinearLayoutOutline(SelectRoundLinearLayout selectRoundLinearLayout) {
      this.layout = selectRoundLinearLayout;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        // With a null outline nothing is set.
        if (outline != null) {
            SelectRoundLinearLayout selectRoundLinearLayout = this.layout;
            outline.setRoundRect(0, 0, selectRoundLinearLayout.getMeasuredWidth(), selectRoundLinearLayout.getMeasuredHeight(), selectRoundLinearLayout.cornerRadius);
        }
    }
}
