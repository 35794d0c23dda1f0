/*
 * Footer for a list that switches between nothing, a looping Lottie loading animation, an
 * end-of-list text and an EmptyFootView, tracked by the footViewType string. Callers use
 * setDefaultLoadMore to show or clear the loader. startLoadingAnimation builds the animation view
 * once and re-adds it when needed, and its attach listener plays or pauses it as it enters or
 * leaves the window.
 */
package app.ui.loadmore;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.process.DrawableLoader;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvodex.utils.XYUtilsCenter;
import com.lorvodex.widgets.R;
import com.lorvodex.widgets.crop.EmptyConfig;

import kotlin.jvm.internal.Intrinsics;

import util.DimensionUtils;

@SuppressLint({"ViewConstructor"})
public final class FootView extends FrameLayout {
   public final String animationPath = "anim/gray_loading.json";
   // One of "no_view", "load_more", "end_view" or "empty_view"; read back by getFootViewType and
   // changed by setDefaultLoadMore.
   public String footViewType = "no_view";
   public LottieAnimationView lottieView;
   public TextView endView;
   public EmptyFootView emptyView;

   public FootView(Context context) {
      super(context);
      // Empty-state config carrying the no-comment placeholder drawable that is handed to
      // EmptyFootView.
      EmptyConfig cropXY = new EmptyConfig(R.drawable.widgets_xyvg_placeholer_no_comment);

      this.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
      if (Intrinsics.areEqual(this.footViewType, "load_more")) {
         this.startLoadingAnimation();
      } else if (Intrinsics.areEqual(this.footViewType, "end_view")) {
         if (this.endView == null) {
            TextView textView = new TextView(this.getContext());
            // End marker is 24 dip tall with 8 dip margins above and below, centered in the
            // footer.
            FrameLayout.LayoutParams layoutParams;
            (layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, (int)DimensionUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24))).gravity = Gravity.CENTER;

            layoutParams.topMargin = (int)DimensionUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8);
            layoutParams.bottomMargin = (int)DimensionUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8);
            textView.setLayoutParams(layoutParams);
            if (textView.getContext() != null && textView.getContext().getResources() != null && R.color.xhsTheme_colorGrayLevel3 > -1){
                DrawableLoader drawableLoader = XYUtilsCenter.drawableLoader;
                if (drawableLoader != null) {
                    drawableLoader.clearCache();
                }
            }

            textView.setTextColor(Color.TRANSPARENT);
            textView.setText("- THE END -");
            // Kept in the field so the end text view is built at most once per footer.
            endView = textView;
         }
      } else {
         if (Intrinsics.areEqual(this.footViewType, "empty_view")) {
            if (this.emptyView == null) {
               EmptyFootView emptFootView = new EmptyFootView(this.getContext(), cropXY);
               LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
               // Sets a 60 by 110 dip minimum size so the empty state keeps its footprint even
               // when its content is smaller.
               emptFootView.setMinimumWidth((int)DimensionUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60));

               emptFootView.setMinimumHeight((int)DimensionUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 110));
               layoutParams.gravity = Gravity.CENTER;
               emptFootView.setLayoutParams(layoutParams);
               emptyView = emptFootView;
            }
         }

      }
   }

   public final String getFootViewType() {
      return this.footViewType;
   }

   // Passing true sets the type to load_more and shows the animation. Passing false sets no_view
   // and removes every child, which detaches the animation view and so pauses it, while lottieView
   // stays set for the next true.
   public final void setDefaultLoadMore(boolean isLoadingMore) {
      if (isLoadingMore) {
         this.footViewType = "load_more";
         this.startLoadingAnimation();
      } else {
         this.footViewType = "no_view";
         this.removeAllViews();
      }

   }

   // Builds the animation view only once; while lottieView is non-null, later calls only add it
   // back after setDefaultLoadMore(false) removed it.
   public final void startLoadingAnimation() {
      if (this.lottieView != null) {
         if (this.lottieView.getParent() == null) {
            this.addView(this.lottieView);
         }
         return;
      }
      // Only reached on the first call: a wrap-content-wide, 24 dip tall view with 8 dip vertical
      // margins that loads the asset at animationPath.
      LottieAnimationView lottiView = new LottieAnimationView(this.getContext());

      FrameLayout.LayoutParams layoutParams;
      (layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, (int)DimensionUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24))).gravity = Gravity.CENTER;
      layoutParams.topMargin = (int)DimensionUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8);
      layoutParams.bottomMargin = (int)DimensionUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8);
      lottiView.setLayoutParams(layoutParams);
      lottiView.setAnimation(animationPath);

      // loop the animation forever
      lottiView.setRepeatCount(-1);

      // Stored before addView so that, if the footer is already attached, the attach callback
      // fired by addView finds lottieView non-null and starts playback.
      lottieView = lottiView;
      // play while attached, pause once detached
      lottiView.addOnAttachStateChangeListener(new OnAttachStateChangeListener() {
         public void onViewAttachedToWindow(View v) {
            LottieAnimationView lottie;
            if ((lottie = FootView.this.lottieView) != null) {
               lottie.playAnimation();
            }

         }

         public void onViewDetachedFromWindow(View v) {
            LottieAnimationView lottie;
            if ((lottie = FootView.this.lottieView) != null) {
               lottie.pauseAnimation();
            }

         }
      });
      this.addView(lottiView);
   }

   public void onDetachedFromWindow() {
      super.onDetachedFromWindow();
   }
}
