/*
 * Outline provider that fits a SelectRoundXYTextView's outline to a rounded rectangle of its
 * measured size and cornerRadius.
 */
package app.ui.outline;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.lorvodex.ui.round.SelectRoundXYTextView;

public final class RoundXYTextViewOutline extends ViewOutlineProvider {
    public final SelectRoundXYTextView textView;

   public RoundXYTextViewOutline(SelectRoundXYTextView selectRoundXYTextView) {
      this.textView = selectRoundXYTextView;
   }

   @Override
   public void getOutline(View view, Outline outline) {
      if (outline != null) {
          SelectRoundXYTextView selectRoundXYTextView = this.textView;
          // Width and height come from the last measure pass, not the current layout bounds, and
          // the rect always starts at (0,0).
          outline.setRoundRect(0, 0, selectRoundXYTextView.getMeasuredWidth(), selectRoundXYTextView.getMeasuredHeight(), selectRoundXYTextView.cornerRadius);
      }
   }
}
