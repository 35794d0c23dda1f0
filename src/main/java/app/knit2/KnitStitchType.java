/*
 * Lists knit stitch styles as enum constants, each carrying two Android drawable resource ids: the
 * full stitch drawable and its preview, read back through getDrawableRes and getPreviewRes.
 * getEntries hands out one entries list built at class load, and DEFAULT points at BASIC_07.
 */
package app.knit2;

import com.soltarex.dooo0t.R;
import kotlin.enums.EnumEntries;

public enum KnitStitchType {
    /**
     * Constructor arguments are (drawableRes, previewRes) in that order; swapping them would show
     * the preview where the full drawable is expected.
     */
    BASIC_07(R.drawable.knit_stitch_basic_07, R.drawable.knit_stitch_basic_07_preview),
    BASIC_08(R.drawable.knit_stitch_basic_08, R.drawable.knit_stitch_basic_08_preview),
    BASIC_09(R.drawable.knit_stitch_basic_09, R.drawable.knit_stitch_basic_09_preview),
    BASIC_10(R.drawable.knit_stitch_basic_10, R.drawable.knit_stitch_basic_10_preview),
    BASIC_11(R.drawable.knit_stitch_basic_11, R.drawable.knit_stitch_basic_11_preview),
    BASIC_12(R.drawable.knit_stitch_basic_12, R.drawable.knit_stitch_basic_12_preview),
    BASIC_13(R.drawable.knit_stitch_basic_13, R.drawable.knit_stitch_basic_13_preview),
    BASIC_14(R.drawable.knit_stitch_basic_14, R.drawable.knit_stitch_basic_14_preview),
    BASIC_15(R.drawable.knit_stitch_basic_15, R.drawable.knit_stitch_basic_15_preview),
    BASIC_16(R.drawable.knit_stitch_basic_16, R.drawable.knit_stitch_basic_16_preview),
    BASIC_17(R.drawable.knit_stitch_basic_17, R.drawable.knit_stitch_basic_17_preview),
    BASIC_18(R.drawable.knit_stitch_basic_18, R.drawable.knit_stitch_basic_18_preview),
    BASIC_19(R.drawable.knit_stitch_basic_19, R.drawable.knit_stitch_basic_19_preview),
    BASIC_20(R.drawable.knit_stitch_basic_20, R.drawable.knit_stitch_basic_20_preview);

    /**
     * Built once from values() during class initialization, so every getEntries call returns the
     * same list in declaration order.
     */
    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion();
    /**
     * Names BASIC_07 directly, so reordering the constants does not change the default.
     */
    public static final KnitStitchType DEFAULT = KnitStitchType.BASIC_07;
    private final int drawableRes;
    private final int previewRes;

    public static final class Companion {
    }

    KnitStitchType(int drawableRes, int previewRes) {
        this.drawableRes = drawableRes;
        this.previewRes = previewRes;
    }

    public static EnumEntries<KnitStitchType> getEntries() {
        return $ENTRIES;
    }

    public final int getDrawableRes() {
        return drawableRes;
    }

    public final int getPreviewRes() {
        return previewRes;
    }
}
