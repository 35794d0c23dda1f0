/*
 * Builds the view holder for the "capture" grid cell. It inflates the capture layout, loads the
 * camera drawable into its image view through the Fresco extension, and wraps the view in a
 * CaptureItemHolder. getType returns the key that tells this factory apart from the "material"
 * one.
 */
package select.holder;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soltarex.album.R;
import com.soltarex.album.select.ui.recyclerview.BaseViewHolder;
import com.soltarex.album.select.ui.viewholder.CaptureItemHolder;
import com.meltezo.bitmap_utils.FrescoExtensionKt;
import com.meltezo.bitmap_utils.model.ScaleType;
import com.lorvodex.utils.XYUtilsCenter;
import com.lorvodex.widgets.XYImageView;

import config3.TabViewFactory;

import app.ui2.ImageUtils;

public final class CaptureItemFactory implements TabViewFactory {
    @Override
    @SuppressLint({"MissingInflatedId"})
    public BaseViewHolder createViewHolder(ViewGroup viewGroup) {
        // The parent supplies layout params, but attachToRoot is false because RecyclerView
        // attaches holder views itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.capa_material_select_capture_item, viewGroup, false);
        XYImageView xYImageView = (XYImageView) inflate.findViewById(R.id.iv_capture);
        // Width and height both come from one grid column width, so the camera image is decoded as
        // a square cell.
        FrescoExtensionKt.setImageResource(xYImageView, R.drawable.capa_album_camera, ImageUtils.gridColumnWidth(XYUtilsCenter.getApplication()), ImageUtils.gridColumnWidth(XYUtilsCenter.getApplication()), ScaleType.FIT_X_FIRST);
        return new CaptureItemHolder(inflate);
    }

    @Override
    public String getType() {
        return "capture";
    }
}
