/*
 * Builds the view holder for the "material" grid cell by inflating the item layout into the parent
 * without attaching it and wrapping it in a MaterialItemHolder.
 */
package select.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soltarex.album.R;
import com.soltarex.album.select.ui.recyclerview.BaseViewHolder;
import com.soltarex.album.select.ui.viewholder.MaterialItemHolder;

import config3.TabViewFactory;

public final class MaterialItemFactory implements TabViewFactory {
    @Override
    public BaseViewHolder createViewHolder(ViewGroup viewGroup) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.capa_material_select_item, viewGroup, false);
        return new MaterialItemHolder(inflate);
    }

    @Override
    public String getType() {
        // The type key that tells this factory apart from the "capture" factory.
        return "material";
    }
}
