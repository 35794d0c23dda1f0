/*
 * Rounded outline for a RoundTextView, built from the text view's measured dimensions and
 * cornerRadius.
 */
package app.ui.outline;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.lorvodex.ui.roudview.RoundTextView;

public final class RoundTextViewOutline extends ViewOutlineProvider {
    public final RoundTextView textView;

    public RoundTextViewOutline(RoundTextView selectRoundTextView) {
       this.textView = selectRoundTextView;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        // Values are read on every call, so a changed cornerRadius shows once the outline is
        // requested again.
        if (outline != null) {
            RoundTextView selectRoundTextView = this.textView;
            outline.setRoundRect(0, 0, selectRoundTextView.getMeasuredWidth(), selectRoundTextView.getMeasuredHeight(), selectRoundTextView.cornerRadius);
        }
    }
}
