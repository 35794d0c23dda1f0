/*
 * Abstract header view that inflates the head-select layout into itself and exposes its title text
 * view. Both constructors call initView, so tv_title is set before any setter can run.
 */
package com.lorvodex.widgets.commonpopu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvodex.widgets.R;

public abstract class HeadSelectBaseView extends RelativeLayout {

	/**
	 * Assigned in initView. It is null only until the layout has been inflated.
	 */
	public TextView tv_title; //标题

	public HeadSelectBaseView(Context context) {
		super(context);
		initView(context);
	}

	public HeadSelectBaseView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public final void initView(Context context) {
		LayoutInflater mLayoutInflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mLayoutInflater.inflate(R.layout.widgets_view_headselect,this);
		tv_title =(TextView)findViewById(R.id.tv_title);
		TextView tv_select =(TextView)findViewById(R.id.tv_select);
		ImageView iv_icon =(ImageView)findViewById(R.id.iv_icon);
		LinearLayout ly_text= (LinearLayout)findViewById(R.id.ly_text);
	}



	/**
	 * 设置标题
	 * @param title 标题
	 */
	public void setTitle(String title) {
		tv_title.setText(title);
	}

	/**
	 * 封装可以获取将布局中的控件对象
	 * @return TextView 标题
	 */
	public TextView getTv_title() {
		return tv_title;
	}

	/**
	 * 获取当前选中项
	 * @return int 当前选中项
	 */
	public int getCurrentSelectItem() {
		// The base class keeps no selection state and returns 0.
		return 0;
	}
	public interface HeadSelectListener{}
	/**
	 * No-op in the base class, and the listener is not stored.
	 */
	public void setHeadSelectViewListener(HeadSelectListener headSelecListener){}
}
