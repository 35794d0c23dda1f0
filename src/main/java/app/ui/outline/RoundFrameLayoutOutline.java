package app.ui.outline;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.lorvodex.ui.round.SelectRoundFrameLayout;

/**
 * Clips the layout to a rounded rectangle of its measured size and cornerRadius; the view argument
 * is never read.
 */
public final class RoundFrameLayoutOutline extends ViewOutlineProvider {
    public final SelectRoundFrameLayout layout;

    public RoundFrameLayoutOutline(SelectRoundFrameLayout selectRoundFrameLayout) {
       this.layout = selectRoundFrameLayout;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        // With a null outline nothing is set.
        if (outline != null) {
            SelectRoundFrameLayout selectRoundFrameLayout = this.layout;
            outline.setRoundRect(0, 0, selectRoundFrameLayout.getMeasuredWidth(), selectRoundFrameLayout.getMeasuredHeight(), selectRoundFrameLayout.cornerRadius);
        }
    }
}
