package com.soltarex.collage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltarex.collage.R;

/**
 * Views of item_collage_bottom_navigation, one tab of the collage editor's bottom bar.
 */
public final class ItemCollageBottomNavigationBinding {
  public final LinearLayout root;
  public final ImageView ivNavigationIcon;
  public final TextView tvNavigationTitle;
  public final View viewNavigationIndicator;

  private ItemCollageBottomNavigationBinding(LinearLayout root, ImageView ivNavigationIcon,
      TextView tvNavigationTitle, View viewNavigationIndicator) {
    this.root = root;
    this.ivNavigationIcon = ivNavigationIcon;
    this.tvNavigationTitle = tvNavigationTitle;
    this.viewNavigationIndicator = viewNavigationIndicator;
  }

  public LinearLayout getRoot() {
    return root;
  }

  public static ItemCollageBottomNavigationBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_collage_bottom_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemCollageBottomNavigationBinding bind(View rootView) {
    return new ItemCollageBottomNavigationBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.iv_navigation_icon),
        rootView.findViewById(R.id.tv_navigation_title),
        rootView.findViewById(R.id.view_navigation_indicator));
  }
}
