package app.knit;

import com.soltarex.dooo0t.R;

import yh.a_2;
import yh.b_2;

public enum BrushTexture {
    PINK_THREAD(R.drawable.brush_pattern_pink_thread),
    /**
     * The semicolon ends the constant list, so new textures go before it.
     */
    ;

    private static final a_2<BrushTexture> ENTRIES = new b_2<>(values());
    private final int drawableRes;

    BrushTexture(int drawableRes) {
        this.drawableRes = drawableRes;
    }

    public static a_2<BrushTexture> getEntries() {
        return ENTRIES;
    }

    public final int getDrawableRes() {
        return drawableRes;
    }
}
