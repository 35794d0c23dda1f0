/*
 * Outline provider for a SelectRoundImageView whose outline is a rounded rectangle spanning the
 * image view's measured bounds.
 */
package app.ui.outline;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.lorvodex.ui.round.SelectRoundImageView;

public final class RoundImageViewOutline extends ViewOutlineProvider {
    public final SelectRoundImageView imageView;

    public RoundImageViewOutline(SelectRoundImageView selectRoundImageView) {
        this.imageView = selectRoundImageView;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        if (outline != null) {
            SelectRoundImageView selectRoundImageView = this.imageView;
            // A measured 64 by 64 view with cornerRadius 32 gets a circular outline.
            outline.setRoundRect(0, 0, selectRoundImageView.getMeasuredWidth(), selectRoundImageView.getMeasuredHeight(), selectRoundImageView.cornerRadius);
        }
    }
}
