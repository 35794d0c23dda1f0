/*
 * Builds a full-screen popup from the dropdown layout, holding a list and a background image for
 * callers to fill and configure. The constructor inflates the layout, wires list item clicks and
 * background image clicks to handler objects that each receive this popup, then installs the view
 * and sizes the window to match its parent in both directions.
 */
package com.lorvodex.widgets.commonpopu;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.lorvodex.widgets.R;

import popup.TextButtonContent;
import popup.TrackProto;

public class CommonPopupWindowBase extends FixedPopupWindow {
    public View     contentView; //弹框总View
    public ListView listView;
    public ImageView bgImageView;

    public CommonPopupWindowBase(Context context) {
        super(context);
        LayoutInflater mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = mLayoutInflater.inflate(R.layout.widgets_view_dropdown, null);
        // With focus, a non-null background and outside touches all enabled, standard PopupWindow
        // behavior dismisses the window when the user touches outside its content.
        setFocusable(true);
        BitmapDrawable dw = new BitmapDrawable();
        setBackgroundDrawable(dw); //要为popWindow设置一个背景才有效
        setOutsideTouchable(true); //设置外部可点击
        listView = (ListView) contentView.findViewById(R.id.lv_phone);
        LinearLayout mLinearLayout = (LinearLayout) contentView.findViewById(R.id.ly_parent);
        bgImageView =(ImageView)contentView.findViewById(R.id.iv_bg);
        listView.setOnItemClickListener(new TextButtonContent(this));
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        bgImageView.setOnClickListener(new TrackProto(this));
    }
}
