/*
 * Outline provider that clips a SelectRoundButton to a rounded rectangle matching its measured
 * size and cornerRadius.
 */
package app.ui.outline;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.lorvodex.ui.round.SelectRoundButton;

public final class RoundButtonOutline extends ViewOutlineProvider {
    public final SelectRoundButton button;

    public RoundButtonOutline(SelectRoundButton selectRoundButton) {
        this.button = selectRoundButton;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        if (outline != null) {
            SelectRoundButton selectRoundButton = this.button;
            // Reads the stored button, not the view argument. A 120 by 40 button with radius 8
            // gives the rect (0,0)-(120,40) rounded by 8.
            outline.setRoundRect(0, 0, selectRoundButton.getMeasuredWidth(), selectRoundButton.getMeasuredHeight(), selectRoundButton.cornerRadius);
        }
    }
}
