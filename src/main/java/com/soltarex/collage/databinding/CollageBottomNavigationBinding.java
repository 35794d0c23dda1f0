/*
 * Holds the root frame layout and the recycler view inside it for the collage bottom navigation,
 * both supplied by the caller.
 */
package com.soltarex.collage.databinding;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class CollageBottomNavigationBinding {
  public final FrameLayout root;

  public final RecyclerView recyclerView;

  public CollageBottomNavigationBinding(FrameLayout root,
      RecyclerView recyclerView) {
    this.root = root;
    this.recyclerView = recyclerView;
  }

}
