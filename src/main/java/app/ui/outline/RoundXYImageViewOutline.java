/*
 * Rounds the outline of a SelectRoundXYImageView to a rectangle of its measured width and height,
 * curved by its cornerRadius.
 */
package app.ui.outline;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.lorvodex.ui.round.SelectRoundXYImageView;

public final class RoundXYImageViewOutline extends ViewOutlineProvider {
    public final SelectRoundXYImageView imageView;

   public RoundXYImageViewOutline(SelectRoundXYImageView selectRoundXYImageView) {
       this.imageView = selectRoundXYImageView;
   }

   @Override
   public void getOutline(View view, Outline outline) {
      if (outline != null) {
          SelectRoundXYImageView selectRoundXYImageView = this.imageView;
          // Ignores the view argument and any null outline; values come from the image view
          // captured at construction.
          outline.setRoundRect(0, 0, selectRoundXYImageView.getMeasuredWidth(), selectRoundXYImageView.getMeasuredHeight(), selectRoundXYImageView.cornerRadius);
      }
   }
}
