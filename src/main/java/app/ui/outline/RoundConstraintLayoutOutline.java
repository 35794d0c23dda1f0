/*
 * Supplies a rounded-rectangle outline for a SelectRoundConstraintLayout, sized from the layout's
 * measured width and height and curved by its cornerRadius field.
 */
package app.ui.outline;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.lorvodex.ui.round.SelectRoundConstraintLayout;

public final class RoundConstraintLayoutOutline extends ViewOutlineProvider {
    public final SelectRoundConstraintLayout layout;

    public RoundConstraintLayoutOutline(SelectRoundConstraintLayout selectRoundConstraintLayout) {
       this.layout = selectRoundConstraintLayout;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        // A null outline is ignored. Otherwise the rect starts at the origin, so padding or
        // offsets never shift it.
        if (outline != null) {
            SelectRoundConstraintLayout selectRoundConstraintLayout = this.layout;
            outline.setRoundRect(0, 0, selectRoundConstraintLayout.getMeasuredWidth(), selectRoundConstraintLayout.getMeasuredHeight(), selectRoundConstraintLayout.cornerRadius);
        }
    }
}
