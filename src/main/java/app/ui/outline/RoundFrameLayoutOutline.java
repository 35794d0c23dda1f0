/*
 * Gives a RoundFrameLayout an outline that is a rectangle of its measured size with corners
 * rounded by its cornerRadius.
 */
package app.ui.outline;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.lorvodex.ui.roudview.RoundFrameLayout;

public final class RoundFrameLayoutOutline extends ViewOutlineProvider {
    public final RoundFrameLayout layout;

    public RoundFrameLayoutOutline(RoundFrameLayout selectRoundFrameLayout) {
       this.layout = selectRoundFrameLayout;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        if (outline != null) {
            RoundFrameLayout selectRoundFrameLayout = this.layout;
            // The view passed in is not consulted; the layout captured in the constructor supplies
            // every value.
            outline.setRoundRect(0, 0, selectRoundFrameLayout.getMeasuredWidth(), selectRoundFrameLayout.getMeasuredHeight(), selectRoundFrameLayout.cornerRadius);
        }
    }
}
