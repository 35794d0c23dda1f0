/*
 * Brush pattern textures, each bound to a drawable resource; there is one constant. getEntries
 * returns the list of constants, built once.
 */
package app.knit;

import com.soltarex.dooo0t.R;

import kotlin.enums.EnumEntries;

public enum BrushTexture {
    PINK_THREAD(R.drawable.brush_pattern_pink_thread),
    ;

    private static final EnumEntries<BrushTexture> ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final int drawableRes;

    BrushTexture(int drawableRes) {
        this.drawableRes = drawableRes;
    }

    public static EnumEntries<BrushTexture> getEntries() {
        return ENTRIES;
    }

    public final int getDrawableRes() {
        return drawableRes;
    }
}
