/*
 * Holds a fixed palette of eight dot and mask color pairs, parsed once when the class is
 * initialized.
 */
package app.album.media;

import android.graphics.Color;

import java.util.ArrayList;

public final class SliceColorPalette {
    /**
     * Each mask repeats its dot color's RGB with alpha 0x33, about 20% opacity, in #AARRGGBB form;
     * the list is public and mutable, so edits reach every reader.
     */
    public static final ArrayList colors = kotlin.collections.CollectionsKt.arrayListOf(new SliceColor[]{new SliceColor(Color.parseColor("#FF2442"), Color.parseColor("#33FF2442")), new SliceColor(Color.parseColor("#F1A252"), Color.parseColor("#33F1A252")), new SliceColor(Color.parseColor("#71DF7D"), Color.parseColor("#3371DF7D")), new SliceColor(Color.parseColor("#5A8EEE"), Color.parseColor("#335A8EEE")), new SliceColor(Color.parseColor("#FFFFFF"), Color.parseColor("#33FFFFFF")), new SliceColor(Color.parseColor("#7A50F0"), Color.parseColor("#337A50F0")), new SliceColor(Color.parseColor("#5BE1D1"), Color.parseColor("#335BE1D1")), new SliceColor(Color.parseColor("#EB5AEE"), Color.parseColor("#33EB5AEE"))});
}
