/*
 * Adapts a caller-filled list of items to rows of the common dropdown item layout for a ListView.
 * Rows are recycled through a ViewHolder kept as the view tag, so each row's children are looked
 * up only once. getView then hides the divider on the first row and resets the title and icon for
 * each non-null item.
 */
package com.lorvodex.widgets.commonpopu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvodex.widgets.R;

import java.util.ArrayList;

import popup.PercentUtils;

public class CommonSpinnerAdapter extends BaseAdapter {


    /**
     * Callers own and fill this list, and getCount reads its size directly, so any change shows
     * only after the adapter is notified under normal BaseAdapter rules.
     */
    public final ArrayList<PercentUtils> items = new ArrayList();
    public final LayoutInflater          inflater;

    public CommonSpinnerAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parant) {
        ViewHolder holder;
        // A null convertView means there is no row to reuse, so a new row is inflated and its
        // child views are cached in a new holder. Otherwise the holder stored in the tag is
        // reused.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = (View) this.inflater.inflate(R.layout.widgets_item_common_dropdown_listitem, null);
            holder.divider = convertView.findViewById(R.id.iv_spit);
            RelativeLayout rlparent = (RelativeLayout) convertView.findViewById(R.id.rl_parent);
            LinearLayout rlcontent = (LinearLayout) convertView.findViewById(R.id.rl_content);
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
            holder.iconView = (ImageView) convertView.findViewById(R.id.iv_icon);
            ImageView ischoose = (ImageView) convertView.findViewById(R.id.iv_ischoose);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Rows are inflated with a null parent, so layout params are set on every bind to give
        // each row full width and content height.
        convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        final PercentUtils mItem = this.items.get(position);
        if (mItem != null) {
            // Row 0 has nothing above it, so it has no divider. Positions 1, 2 and later all show
            // one.
            if (position == 0) holder.divider.setVisibility(View.GONE);
            else holder.divider.setVisibility(View.VISIBLE);
            holder.titleView.setText(null);
            holder.iconView.setVisibility(View.GONE);

        }
        return convertView;
    }

    public final class ViewHolder {
        public View      divider;
        public TextView titleView;
        public ImageView iconView;
    }
}
