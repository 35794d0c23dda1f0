/*
 * Holds references to the root linear layout and its two image views for the collage
 * initialization screen. The constructor only stores what it is given.
 */
package com.soltarex.collage.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;

public final class CollageInitializationScreenBinding {
  public final LinearLayout root;

  public final ImageView primaryImage;

  public final ImageView secondaryImage;

  public CollageInitializationScreenBinding(LinearLayout root,
      ImageView primaryImage, ImageView secondaryImage) {
    this.root = root;
    this.primaryImage = primaryImage;
    this.secondaryImage = secondaryImage;
  }

}
