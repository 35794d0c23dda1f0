/*
 * Lists frame styles and gives each its emoji label, which editing controls it shows and whether
 * it needs a particular crop.
 */
package app.collage4;

import kotlin.NoWhenBranchMatchedException;

public enum FrameStyle {
    LINE, GLOW, SKETCH, FREE_SKETCH, INNER_SKETCH, PAPER, PAPER2, POLAROID, STAMP;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<FrameStyle> getEntries() {
        return $ENTRIES;
    }

    public final String getEmoji() {
        // Cases follow declaration order, so a constant's position fixes which string it returns.
        switch (ordinal()) {
            case 0:
                return "⬜";
            case 1:
                return "\uD83C\uDF1F";
            case 2:
                return "✏\uFE0F";
            case 3:
                return "\uD83D\uDD8C\uFE0F";
            case 4:
                return "\uD83D\uDD8A\uFE0F";
            case 5:
                return "\uD83E\uDDFB";
            case 6:
                return "\uD83D\uDCDC";
            case 7:
                return "\uD83D\uDCF8";
            case 8:
                return "\uD83D\uDCEE";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public final boolean getShowsAmountSlider() {
        return this != POLAROID;
    }

    public final boolean getShowsColorPicker() {
        // Only PAPER and PAPER2 hide the color picker; the char comparison only tests that this is
        // not PAPER.
        return (this == PAPER ? (char) 1 : 0) == 0 && this != PAPER2;
    }

    /**
     * Only POLAROID and STAMP need an original or square crop, and POLAROID is also the one style
     * that hides the amount slider.
     */
    public final boolean getRequiresOriginalOrSquareCrop() {
        return this == POLAROID || this == STAMP;
    }
}
