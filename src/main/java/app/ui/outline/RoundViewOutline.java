/*
 * Outline provider giving a SelectRoundView a rounded-rectangle outline over its measured bounds
 * with its cornerRadius.
 */
package app.ui.outline;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.lorvodex.ui.round.SelectRoundView;

public final class RoundViewOutline extends ViewOutlineProvider {
    public final SelectRoundView view;

   public RoundViewOutline(SelectRoundView selectRoundView) {
      this.view = selectRoundView;
   }

   @Override
   public void getOutline(View view, Outline outline) {
      if (outline != null) {
          SelectRoundView selectRoundView = this.view;
          // A 100 by 50 view with radius 10 gets the rect (0,0)-(100,50) with corners of 10.
          outline.setRoundRect(0, 0, selectRoundView.getMeasuredWidth(), selectRoundView.getMeasuredHeight(), selectRoundView.cornerRadius);
      }
   }
}
