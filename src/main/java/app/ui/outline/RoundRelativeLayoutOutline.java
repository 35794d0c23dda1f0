/*
 * Outline provider that rounds a SelectRoundRelativeLayout to a rectangle of its measured size,
 * curved by the layout's cornerRadius field.
 */
package app.ui.outline;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.lorvodex.ui.round.SelectRoundRelativeLayout;

public final class RoundRelativeLayoutOutline extends ViewOutlineProvider {
    public final SelectRoundRelativeLayout layout;

    public RoundRelativeLayoutOutline(SelectRoundRelativeLayout selectRoundRelativeLayout) {
       this.layout = selectRoundRelativeLayout;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        if (outline != null) {
            SelectRoundRelativeLayout selectRoundRelativeLayout = this.layout;
            // A cornerRadius of 0 yields a plain rectangle. The radius is read from the stored
            // layout each time the outline is requested.
            outline.setRoundRect(0, 0, selectRoundRelativeLayout.getMeasuredWidth(), selectRoundRelativeLayout.getMeasuredHeight(), selectRoundRelativeLayout.cornerRadius);
        }
    }
}
