/*
 * Sticker shapes named for JSON through Gson: the thirty-four FIGMA constants are written as
 * figma01 to figma34, and the other twenty-eight as camelCase names such as roundedRectangle.
 * entries holds all 62 constants in declaration order. PANEL_ORDER is a separate ordered list of
 * the FIGMA shapes with LIGHTNING placed after FIGMA_08. Companion is an empty holder created in
 * the static block.
 */
package app.collage4;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.enums.EnumEntries;
public enum StickerShape {
    /**
     * Gson reads and writes the annotation value in place of the constant name, and no alternates
     * are given for any shape.
     */
    @SerializedName("figma01")
    FIGMA_01,
    @SerializedName("figma02")
    FIGMA_02,
    @SerializedName("figma03")
    FIGMA_03,
    @SerializedName("figma04")
    FIGMA_04,
    @SerializedName("figma05")
    FIGMA_05,
    @SerializedName("figma06")
    FIGMA_06,
    @SerializedName("figma07")
    FIGMA_07,
    @SerializedName("figma08")
    FIGMA_08,
    @SerializedName("figma09")
    FIGMA_09,
    @SerializedName("figma10")
    FIGMA_10,
    @SerializedName("figma11")
    FIGMA_11,
    @SerializedName("figma12")
    FIGMA_12,
    @SerializedName("figma13")
    FIGMA_13,
    @SerializedName("figma14")
    FIGMA_14,
    @SerializedName("figma15")
    FIGMA_15,
    @SerializedName("figma16")
    FIGMA_16,
    @SerializedName("figma17")
    FIGMA_17,
    @SerializedName("figma18")
    FIGMA_18,
    @SerializedName("figma19")
    FIGMA_19,
    @SerializedName("figma20")
    FIGMA_20,
    @SerializedName("figma21")
    FIGMA_21,
    @SerializedName("figma22")
    FIGMA_22,
    @SerializedName("figma23")
    FIGMA_23,
    @SerializedName("figma24")
    FIGMA_24,
    @SerializedName("figma25")
    FIGMA_25,
    @SerializedName("figma26")
    FIGMA_26,
    @SerializedName("figma27")
    FIGMA_27,
    @SerializedName("figma28")
    FIGMA_28,
    @SerializedName("figma29")
    FIGMA_29,
    @SerializedName("figma30")
    FIGMA_30,
    @SerializedName("figma31")
    FIGMA_31,
    @SerializedName("figma32")
    FIGMA_32,
    @SerializedName("figma33")
    FIGMA_33,
    @SerializedName("figma34")
    FIGMA_34,
    /**
     * From here on, each JSON name is the camelCase form of its constant name.
     */
    @SerializedName("square")
    SQUARE,
    @SerializedName("roundedRectangle")
    ROUNDED_RECTANGLE,
    @SerializedName("circle")
    CIRCLE,
    @SerializedName("triangle")
    TRIANGLE,
    @SerializedName("oval")
    OVAL,
    @SerializedName("heart")
    HEART,
    @SerializedName("arch")
    ARCH,
    @SerializedName("speechBubble")
    SPEECH_BUBBLE,
    @SerializedName("arrow")
    ARROW,
    @SerializedName("fivePointStar")
    FIVE_POINT_STAR,
    @SerializedName("burst")
    BURST,
    @SerializedName("flower")
    FLOWER,
    /**
     * The only non-FIGMA shape that appears in PANEL_ORDER.
     */
    @SerializedName("lightning")
    LIGHTNING,
    @SerializedName("cloud")
    CLOUD,
    @SerializedName("wavyCircle")
    WAVY_CIRCLE,
    @SerializedName("ribbon")
    RIBBON,
    @SerializedName("fourPointSparkle")
    FOUR_POINT_SPARKLE,
    @SerializedName("wavyLine")
    WAVY_LINE,
    @SerializedName("exclamationMark")
    EXCLAMATION_MARK,
    @SerializedName("questionMark")
    QUESTION_MARK,
    @SerializedName("invertedTriangle")
    INVERTED_TRIANGLE,
    @SerializedName("diamond")
    DIAMOND,
    @SerializedName("pentagon")
    PENTAGON,
    @SerializedName("hexagon")
    HEXAGON,
    @SerializedName("rightTriangle")
    RIGHT_TRIANGLE,
    @SerializedName("skewedDiamond")
    SKEWED_DIAMOND,
    @SerializedName("sparkleStar")
    SPARKLE_STAR,
    @SerializedName("star")
    STAR;

    /**
     * All 62 constants in declaration order, unlike PANEL_ORDER, which holds 35.
     */
    private static final EnumEntries<StickerShape> entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static EnumEntries<StickerShape> getEntries() {
        return entries;
    }

    /**
     * Assigned together with PANEL_ORDER in the static block below.
     */
    public static final StickerShape.Companion Companion;
    public static final List<StickerShape> PANEL_ORDER;

    static {
        Companion = new StickerShape.Companion();
        // 35 shapes: FIGMA_01 to FIGMA_08, then LIGHTNING, then FIGMA_09 to FIGMA_34. Other
        // shapes, such as HEART or STAR, are not in this list.
        PANEL_ORDER = kotlin.collections.CollectionsKt.listOf(new StickerShape[]{FIGMA_01, FIGMA_02, FIGMA_03, FIGMA_04, FIGMA_05, FIGMA_06, FIGMA_07, FIGMA_08, LIGHTNING, FIGMA_09, FIGMA_10, FIGMA_11, FIGMA_12, FIGMA_13, FIGMA_14, FIGMA_15, FIGMA_16, FIGMA_17, FIGMA_18, FIGMA_19, FIGMA_20, FIGMA_21, FIGMA_22, FIGMA_23, FIGMA_24, FIGMA_25, FIGMA_26, FIGMA_27, FIGMA_28, FIGMA_29, FIGMA_30, FIGMA_31, FIGMA_32, FIGMA_33, FIGMA_34});
    }

    /**
     * Declares no members, so the Companion instance carries no state.
     */
    public static final class Companion {
    }
}
