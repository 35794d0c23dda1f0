/*
 * Rounded outline provider for a SelectRoundEditText that shapes it to its measured bounds and
 * cornerRadius.
 */
package app.ui.outline;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.lorvodex.ui.round.SelectRoundEditText;

public final class RoundEditTextOutline extends ViewOutlineProvider {
    public final SelectRoundEditText editText;

    public RoundEditTextOutline(SelectRoundEditText selectRoundEditText) {
        this.editText = selectRoundEditText;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        if (outline != null) {
            SelectRoundEditText selectRoundEditText = this.editText;
            // Measured sizes are used, so before the first measure pass both are 0 and the outline
            // is empty.
            outline.setRoundRect(0, 0, selectRoundEditText.getMeasuredWidth(), selectRoundEditText.getMeasuredHeight(), selectRoundEditText.cornerRadius);
        }
    }
}
