/*
 * Placeholder footer that inflates a layout holding an image and a description, then fills both
 * from an EmptyConfig. The image comes from the shared DrawableLoader when one is set and from
 * resources otherwise. Child views are looked up once and kept in viewCache.
 */
package app.ui.loadmore;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.process.DrawableLoader;

import com.lorvodex.utils.XYUtilsCenter;
import com.lorvodex.widgets.R;
import com.lorvodex.widgets.crop.EmptyConfig;

import java.util.HashMap;

public final class EmptyFootView extends RelativeLayout {
   public HashMap viewCache;

   public EmptyFootView(Context context, EmptyConfig cropXY) {
      super(context);
      LayoutInflater.from(context).inflate(R.layout.widgets_view_foot_empty, this);
      ImageView imageView = (ImageView)this.findCachedView(R.id.mEmptyImage);
       Drawable drawable;
      // A negative imageRes, or a missing context or resources, skips loading and shows an empty
      // ColorDrawable. If the loader returns null, the drawable falls back to ContextCompat.
      if (getContext() != null && getContext().getResources() != null && cropXY.imageRes > -1) {
          DrawableLoader drawableLoader = XYUtilsCenter.drawableLoader;
          if (drawableLoader != null) {
              drawable = drawableLoader.loadDrawable(getContext(), cropXY.imageRes);
          } else {
              drawable = null;
          }
         if (drawable == null) {
            drawable = ContextCompat.getDrawable(getContext(), cropXY.imageRes);
         }
      } else {
          drawable = new ColorDrawable();
      }

      imageView.setImageDrawable(drawable);

      ((TextView)this.findCachedView(R.id.mEmptyDesc)).setText((String)cropXY.description);
   }

   /**
    * Creates the map on first use, then returns the cached view for the id. A lookup that found
    * nothing is stored as null and retried on the next call.
    */
   public View findCachedView(int viewId) {
      if (this.viewCache == null) {
          viewCache = new HashMap();
      }

      View view = (View) this.viewCache.get(Integer.valueOf(viewId));
      if (view == null) {
         view = this.findViewById(viewId);
          viewCache.put(Integer.valueOf(viewId), view);
      }

      return view;
   }
}
