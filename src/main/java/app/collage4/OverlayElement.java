/*
 * Models the items that can be placed on a collage overlay: a Photo, Text, Sticker or Shape, each
 * a final subclass of the abstract OverlayElement whose fields are final and mapped to JSON keys
 * through Gson's SerializedName. Editing methods such as cycleBackgroundStyle, withColorHex or
 * normalized never change an instance; they build a new one through a static copy$default helper
 * whose bit mask says which fields keep the old value. Constructors that take a mask fill in
 * defaults the same way, and the no-argument Photo and Shape constructors go through them. Text
 * derives its text, background and border colors and an alpha from its background style at read
 * time. Shape.normalized folds an animation type into boolean flags and clamps numeric ranges, and
 * equals, hashCode and toString cover every field of each class.
 */
package app.collage4;

import app.hash.HashUtils;

import android.graphics.Color;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

/**
 * Declares no members of its own; it gives the four nested element kinds a common type.
 */
public abstract class OverlayElement {

    /**
     * A photo placed on the overlay, with a crop region and shape and a frame described by style,
     * color and width. The checks hasBorder and isNoBorder each combine several frame fields
     * rather than reading one flag.
     */
    public static final class Photo extends OverlayElement {

        @SerializedName("border_color")
        private final String borderColor;

        @SerializedName("border_style")
        private final FrameStyle borderStyle;

        /**
         * Compared with 0 exactly in both hasBorder and isNoBorder, so a tiny positive width
         * already counts as a border.
         */
        @SerializedName("border_width")
        private final float borderWidth;

        @SerializedName("crop")
        private final CollageCrop crop;

        @SerializedName("crop_shape")
        private final ElementShape cropShape;

        @SerializedName("is_crop_applied")
        private final boolean isCropApplied;

        /**
         * Meaningful only together with borderStyle and borderWidth, since isNoBorder requires all
         * three to agree.
         */
        @SerializedName("no_border_selected")
        private final boolean noBorderSelected;

        /**
         * Mask 127 sets bits 1 through 64, so every default applies: RECTANGLE crop shape, a
         * CollageCrop built from 0, LINE style, "#FFFFFFFF" color, width 0, crop not applied and
         * noBorderSelected true. With those values isNoBorder returns true and hasBorder returns
         * false.
         */
        public Photo() {
            this(null, null, null, null, 127);
        }

        /**
         * Stores every argument as given without checks; nulls are accepted here, though hashCode
         * later calls hashCode on cropShape, crop and borderStyle directly.
         */
        public Photo(ElementShape cropShape, boolean isCropApplied, CollageCrop crop, FrameStyle borderStyle, String borderColor, float borderWidth, boolean noBorderSelected) {
            this.cropShape = cropShape;
            this.isCropApplied = isCropApplied;
            this.crop = crop;
            this.borderStyle = borderStyle;
            this.borderColor = borderColor;
            this.borderWidth = borderWidth;
            this.noBorderSelected = noBorderSelected;
        }

        // Each set bit of mask keeps this photo's value for the matching argument.
        public static Photo copy$default(Photo photo, ElementShape cropShape, boolean isCropApplied, CollageCrop crop, FrameStyle borderStyle, String borderColor, float borderWidth, boolean noBorderSelected, int mask) {
            // For example, mask 123 (every bit but 4) keeps each field of this photo and takes
            // only the crop argument.
            ElementShape cropShape2 = (mask & 1) != 0 ? photo.cropShape : cropShape;
            boolean isCropApplied2 = (mask & 2) != 0 ? photo.isCropApplied : isCropApplied;
            CollageCrop crop2 = (mask & 4) != 0 ? photo.crop : crop;
            FrameStyle borderStyle2 = (mask & 8) != 0 ? photo.borderStyle : borderStyle;
            String borderColor2 = (mask & 16) != 0 ? photo.borderColor : borderColor;
            float borderWidth2 = (mask & 32) != 0 ? photo.borderWidth : borderWidth;
            boolean noBorderSelected2 = (mask & 64) != 0 ? photo.noBorderSelected : noBorderSelected;
            return new Photo(cropShape2, isCropApplied2, crop2, borderStyle2, borderColor2, borderWidth2, noBorderSelected2);
        }

        public final String getBorderColor() {
            return this.borderColor;
        }

        public final FrameStyle getBorderStyle() {
            return this.borderStyle;
        }

        public final float getBorderWidth() {
            return this.borderWidth;
        }

        public final CollageCrop getCrop() {
            return this.crop;
        }

        public final ElementShape getCropShape() {
            return this.cropShape;
        }

        /**
         * A frame counts as present either from a positive width or from the POLAROID style alone,
         * so a POLAROID photo with width 0 still reports a border, while a zero or negative width
         * with any other style reports none.
         */
        public final boolean hasBorder() {
            return this.borderWidth > 0.0f || this.borderStyle == FrameStyle.POLAROID;
        }

        public final boolean isCropApplied() {
            return this.isCropApplied;
        }

        /**
         * All three must hold: the flag, the LINE style and a width of exactly 0. A LINE frame of
         * width 0 whose flag is false is not treated as borderless.
         */
        public final boolean isNoBorder() {
            return this.noBorderSelected && this.borderStyle == FrameStyle.LINE && this.borderWidth == 0.0f;
        }

        public String toString() {
            ElementShape elementShape = this.cropShape;
            boolean cropApplied = this.isCropApplied;
            CollageCrop collageCrop = this.crop;
            FrameStyle frameStyle = this.borderStyle;
            String color = this.borderColor;
            float width = this.borderWidth;
            boolean noBorder = this.noBorderSelected;
            StringBuilder sb = new StringBuilder("Photo(cropShape=");
            sb.append(elementShape);
            sb.append(", isCropApplied=");
            sb.append(cropApplied);
            sb.append(", crop=");
            sb.append(collageCrop);
            sb.append(", borderStyle=");
            sb.append(frameStyle);
            sb.append(", borderColor=");
            sb.append(color);
            sb.append(", borderWidth=");
            sb.append(width);
            sb.append(", noBorderSelected=");
            // The last flag and the closing parenthesis are handed to HashUtils.build, whose
            // result is returned.
            return HashUtils.build(sb, noBorder, ")");
        }

        // Each set bit of mask picks the default for the matching argument.
        public Photo(ElementShape cropShape, CollageCrop crop, FrameStyle borderStyle, String borderColor, int mask) {
            // Only bits 1, 4, 8, 16 and 64 are read. isCropApplied and borderWidth have no
            // argument here and are always false and 0, and noBorderSelected is true exactly when
            // bit 64 is set. For example, mask 8 keeps the given shape, crop and color but forces
            // the LINE style.
            this((mask & 1) != 0 ? ElementShape.RECTANGLE : cropShape, false, (mask & 4) != 0 ? new CollageCrop(0) : crop, (mask & 8) != 0 ? FrameStyle.LINE : borderStyle, (mask & 16) != 0 ? "#FFFFFFFF" : borderColor, 0.0f, (mask & 64) != 0);
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Photo)) {
                return false;
            }
            Photo photo = (Photo) obj;
            // Intrinsics.areEqual compares crop and borderColor with nulls handled, while the two
            // enums compare by identity. Float.compare makes NaN equal to NaN but tells 0.0 apart
            // from -0.0, so two photos differing only in that sign are unequal.
            if (this.cropShape != photo.cropShape || this.isCropApplied != photo.isCropApplied || !kotlin.jvm.internal.Intrinsics.areEqual(this.crop, photo.crop) || this.borderStyle != photo.borderStyle || !kotlin.jvm.internal.Intrinsics.areEqual(this.borderColor, photo.borderColor) || Float.compare(this.borderWidth, photo.borderWidth) != 0 || this.noBorderSelected != photo.noBorderSelected) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            // Calls hashCode on cropShape, crop and borderStyle directly, so these three must be
            // non-null; the fields are folded in the order equals checks them, with 31 passed to
            // each helper.
            int result = this.cropShape.hashCode() * 31;
            result = HashUtils.combine(this.isCropApplied, result, 31);
            result = (this.crop.hashCode() + result) * 31;
            result = (this.borderStyle.hashCode() + result) * 31;
            result = HashUtils.g(this.borderColor, result, 31);
            result = HashUtils.b(this.borderWidth, result, 31);
            return Boolean.hashCode(this.noBorderSelected) + result;
        }
    }

    /**
     * A text label whose look is driven mainly by backgroundStyle: the getters for text color,
     * background color, border color and background alpha each switch on it. Editing methods
     * return a copy with one or two fields replaced.
     */
    public static final class Text extends OverlayElement {
        public static final Companion Companion = new Companion();
        /**
         * Eleven entries; each one after the first is a #RRGGBB string, while the first is the
         * word rainbow rather than a hex code.
         */
        public static final List<String> PRESET_COLORS = kotlin.collections.CollectionsKt.listOf(new String[]{"rainbow", "#FFFFFF", "#000000", "#009CFE",
                "#00C601", "#FFC600", "#FF7D00", "#AD5D24", "#FF004B", "#D753DA", "#C400C9"});

        @SerializedName("alignment")
        private final OverlayTextAlignment alignment;

        @SerializedName(alternate = {"backgroundColorHex"}, value = "background_color")
        private final String backgroundColorHex;

        /**
         * Gson writes background_style and also accepts background or backgroundStyle when
         * reading; the other fields with alternate names follow the same rule.
         */
        @SerializedName(alternate = {"background", "backgroundStyle"}, value = "background_style")
        private final TextFillStyle backgroundStyle;

        @SerializedName(alternate = {"colorHex"}, value = "color")
        private final String colorHex;

        @SerializedName(alternate = {"fontID", "fontId"}, value = "font_id")
        private final String fontId;

        @SerializedName(alternate = {"isFilled"}, value = "is_filled")
        private final boolean isFilled;

        @SerializedName(alternate = {"fontSize"}, value = "font_size")
        private final float fontSize;

        /**
         * Goes through Text(int), giving font classic, black text and black background,
         * FONT_COLOR_FILL, CENTER alignment, filled true and size 20.
         */
        public Text() {
            this(0);
        }

        // Each set bit of mask keeps this text's value for the matching argument.
        public static Text copy$default(Text text, String fontId, String colorHex, String backgroundColorHex, TextFillStyle backgroundStyle, OverlayTextAlignment alignment, float fontSize, int mask) {
            // isFilled has no argument: with bit 32 set it keeps this text's value, otherwise it
            // becomes false. Each caller in this class sets bit 32, so their edits keep the filled
            // flag.
            String fontId2;
            String colorHex2;
            String backgroundColorHex2;
            TextFillStyle backgroundStyle2;
            OverlayTextAlignment alignment2;
            boolean isFilled2;
            if ((mask & 1) != 0) {
                fontId2 = text.fontId;
            } else {
                fontId2 = fontId;
            }
            if ((mask & 2) != 0) {
                colorHex2 = text.colorHex;
            } else {
                colorHex2 = colorHex;
            }
            if ((mask & 4) != 0) {
                backgroundColorHex2 = text.backgroundColorHex;
            } else {
                backgroundColorHex2 = backgroundColorHex;
            }
            if ((mask & 8) != 0) {
                backgroundStyle2 = text.backgroundStyle;
            } else {
                backgroundStyle2 = backgroundStyle;
            }
            if ((mask & 16) != 0) {
                alignment2 = text.alignment;
            } else {
                alignment2 = alignment;
            }
            if ((mask & 32) != 0) {
                isFilled2 = text.isFilled;
            } else {
                isFilled2 = false;
            }
            float fontSize2 = (mask & 64) != 0 ? text.fontSize : fontSize;
            // Calling getClass makes a null text throw NullPointerException even when the mask
            // reads nothing from it.
            text.getClass();
            return new Text(fontId2, colorHex2, backgroundColorHex2, backgroundStyle2, alignment2, isFilled2, fontSize2);
        }

        public final OverlayTextAlignment getAlignment() {
            return this.alignment;
        }

        /**
         * Only WHITE_FILL and COMPACT_TINT_FILL are fully opaque; the other four styles return
         * 0.8. The default branch throws NoWhenBranchMatchedException for any constant not listed
         * here.
         */
        public final float getBackgroundAlpha() {
            switch (this.backgroundStyle) {
                case FONT_COLOR_FILL:
                case WHITE_STROKE:
                case FONT_COLOR_STROKE:
                    return 0.8f;
                case WHITE_FILL:
                case COMPACT_TINT_FILL:
                    return 1.0f;
                case NONE:
                    return 0.8f;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }

        /**
         * FONT_COLOR_FILL uses the stored backgroundColorHex as is, WHITE_FILL and
         * COMPACT_TINT_FILL derive a pale tint of colorHex, and the two stroke styles and NONE
         * have no background and return null.
         */
        public final String getBackgroundColor() {
            switch (this.backgroundStyle) {
                case FONT_COLOR_FILL:
                    return this.backgroundColorHex;
                case WHITE_FILL:
                case COMPACT_TINT_FILL: {
                    Companion.getClass();
                    Object parsed;
                    try {
                        // A colorHex without a leading # is replaced by "#000000" before parsing.
                        // A null colorHex fails inside the try as well, so it, like any string
                        // Color.parseColor rejects, ends up as opaque black through the Failure
                        // result.
                        parsed = Color.parseColor(!this.colorHex.startsWith("#") ? "#000000" : this.colorHex);
                    } catch (Throwable e) {
                        parsed = new kotlin.Result.Failure(e);
                    }
                    // Falls back to opaque black when the color can't be parsed.
                    int color = ((Number) (parsed instanceof kotlin.Result.Failure ? Integer.valueOf(Color.BLACK) : parsed)).intValue();
                    // Only the RGB channels are read, so any alpha in an #AARRGGBB colorHex is
                    // dropped from the result.
                    int red = Color.red(color);
                    int green = Color.green(color);
                    int blue = Color.blue(color);
                    // Blends each channel 85% towards white.
                    int lightRed = kotlin.ranges.RangesKt.coerceIn((int) ((255 - red) * 0.85f + red), 0, 255);
                    int lightGreen = kotlin.ranges.RangesKt.coerceIn((int) ((255 - green) * 0.85f + green), 0, 255);
                    int lightBlue = kotlin.ranges.RangesKt.coerceIn((int) ((255 - blue) * 0.85f + blue), 0, 255);
                    // Example: colorHex "#009CFE" gives 0, 156 and 254; red becomes
                    // (int)(255*0.85) = 216, green (int)(99*0.85+156) = 240 and blue
                    // (int)(1*0.85+254) = 254, formatted as "#D8F0FE". Black or an unparseable
                    // color yields "#D8D8D8". The int cast truncates, and coerceIn keeps each
                    // value within one byte.
                    return String.format("#%02X%02X%02X", Arrays.copyOf(new Object[]{Integer.valueOf(lightRed), Integer.valueOf(lightGreen), Integer.valueOf(lightBlue)}, 3));
                }
                case WHITE_STROKE:
                case FONT_COLOR_STROKE:
                case NONE:
                    return null;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }

        /**
         * Only the two stroke styles draw an outline: WHITE_STROKE outlines in colorHex and
         * FONT_COLOR_STROKE outlines in white, the reverse of what getTextColor returns for each.
         */
        public final String getBorderColor() {
            switch (this.backgroundStyle) {
                case FONT_COLOR_FILL:
                case WHITE_FILL:
                case COMPACT_TINT_FILL:
                case NONE:
                    return null;
                case WHITE_STROKE:
                    return this.colorHex;
                case FONT_COLOR_STROKE:
                    return "#FFFFFF";
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }

        public final String getColorHex() {
            return this.colorHex;
        }

        public final String getFontId() {
            return this.fontId;
        }

        public final float getFontSize() {
            return this.fontSize;
        }

        /**
         * FONT_COLOR_FILL and WHITE_STROKE draw white text, and the other styles draw colorHex.
         * Together with getBorderColor, WHITE_STROKE means white text with a colorHex outline and
         * FONT_COLOR_STROKE means colorHex text with a white outline.
         */
        public final String getTextColor() {
            switch (this.backgroundStyle) {
                case FONT_COLOR_FILL:
                case WHITE_STROKE:
                    return "#FFFFFF";
                case WHITE_FILL:
                case COMPACT_TINT_FILL:
                case NONE:
                case FONT_COLOR_STROKE:
                    return this.colorHex;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }

        public final boolean isCompactTintFill() {
            return this.backgroundStyle == TextFillStyle.COMPACT_TINT_FILL;
        }

        public final TextFillStyle getBackground() {
            return this.backgroundStyle;
        }

        /**
         * Steps to the next style in the order TextFillStyle.getEntries returns.
         */
        public final Text cycleBackgroundStyle() {
            List<TextFillStyle> entries = TextFillStyle.getEntries();
            int index = entries.indexOf(this.backgroundStyle);
            // A style missing from the entries is treated as the first one.
            if (index < 0) {
                index = 0;
            }
            // Mask 119 sets every bit but 8, so only backgroundStyle is replaced. The modulo wraps
            // the last entry back to the first, and a style not found, with its index forced to 0,
            // moves to the second entry. backgroundColorHex is left untouched, so entering
            // FONT_COLOR_FILL shows whatever background color was stored before.
            return copy$default(this, null, null, null, (TextFillStyle) entries.get((index + 1) % entries.size()), null, 0.0f, 119);
        }

        /**
         * Rotates CENTER to LEFT to RIGHT and back to CENTER, so three calls return to the start.
         */
        public final Text flipAlignment() {
            OverlayTextAlignment nextAlignment;
            switch (this.alignment) {
                case CENTER:
                    nextAlignment = OverlayTextAlignment.LEFT;
                    break;
                case LEFT:
                    nextAlignment = OverlayTextAlignment.RIGHT;
                    break;
                case RIGHT:
                    nextAlignment = OverlayTextAlignment.CENTER;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // Mask 111 leaves only bit 16 clear, so alignment alone takes the new value.
            return copy$default(this, null, null, null, null, nextAlignment, 0.0f, 111);
        }

        /**
         * Mask 121 clears bits 2 and 4, replacing colorHex and backgroundColorHex. The background
         * follows the new color only under FONT_COLOR_FILL, the one style whose getBackgroundColor
         * returns backgroundColorHex; under any other style it keeps its old value.
         */
        public final Text withColorHex(String hex) {
            return copy$default(this, null, hex, this.backgroundStyle == TextFillStyle.FONT_COLOR_FILL ? hex : this.backgroundColorHex, null, null, 0.0f, 121);
        }

        /**
         * Stores the arguments as given; nothing is checked for null or range here, yet hashCode
         * calls hashCode on fontId, backgroundStyle and alignment directly, and the color getters
         * switch on backgroundStyle.
         */
        public Text(String fontId, String colorHex, String backgroundColorHex, TextFillStyle backgroundStyle, OverlayTextAlignment alignment, boolean isFilled, float fontSize) {
            this.fontId = fontId;
            this.colorHex = colorHex;
            this.backgroundColorHex = backgroundColorHex;
            this.backgroundStyle = backgroundStyle;
            this.alignment = alignment;
            this.isFilled = isFilled;
            this.fontSize = fontSize;
        }

        /**
         * String fields compare with nulls handled by Intrinsics.areEqual, enums by identity and
         * fontSize by Float.compare, so NaN sizes match and 0.0 differs from -0.0.
         */
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Text)) {
                return false;
            }
            Text text = (Text) obj;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.fontId, text.fontId) || !kotlin.jvm.internal.Intrinsics.areEqual(this.colorHex, text.colorHex) || !kotlin.jvm.internal.Intrinsics.areEqual(this.backgroundColorHex, text.backgroundColorHex) || this.backgroundStyle != text.backgroundStyle || this.alignment != text.alignment || this.isFilled != text.isFilled || Float.compare(this.fontSize, text.fontSize) != 0) {
                return false;
            }
            return true;
        }

        /**
         * fontId, backgroundStyle and alignment must be non-null here, while the two color strings
         * are passed to HashUtils.g instead of being dereferenced.
         */
        public final int hashCode() {
            int result = this.fontId.hashCode() * 31;
            result = HashUtils.g(this.colorHex, result, 31);
            result = HashUtils.g(this.backgroundColorHex, result, 31);
            result = (this.backgroundStyle.hashCode() + result) * 31;
            result = (this.alignment.hashCode() + result) * 31;
            result = HashUtils.combine(this.isFilled, result, 31);
            return Float.hashCode(this.fontSize) + result;
        }

        public String toString() {
            String font = this.fontId;
            String color = this.colorHex;
            String backgroundColor = this.backgroundColorHex;
            TextFillStyle textFillStyle = this.backgroundStyle;
            OverlayTextAlignment textAlignment = this.alignment;
            boolean filled = this.isFilled;
            float size = this.fontSize;
            StringBuilder sb = new StringBuilder("Text(fontId=").append(font).append(", colorHex=").append(color).append(", backgroundColorHex=");
            sb.append(backgroundColor);
            sb.append(", backgroundStyle=");
            sb.append(textFillStyle);
            sb.append(", alignment=");
            sb.append(textAlignment);
            sb.append(", isFilled=");
            sb.append(filled);
            sb.append(", fontSize=");
            return HashUtils.appendFloatAndBuild(sb, size, ")");
        }

        /**
         * The int argument is ignored; Text() goes through this constructor.
         */
        public Text(int unused) {
            this("classic", "#000000", "#000000", TextFillStyle.FONT_COLOR_FILL, OverlayTextAlignment.CENTER, true, 20.0f);
        }

        /**
         * Has no members; getBackgroundColor calls getClass on the static instance without using
         * the result.
         */
        public static final class Companion {
        }
    }

    /**
     * A sticker with an optional tint color and a mirror flag.
     */
    public static final class Sticker extends OverlayElement {
        @SerializedName("is_mirrored")
        private final boolean isMirrored;

        @SerializedName("tint_color")
        private final String tintColor;

        /**
         * Through Sticker(int), starts with no tint and not mirrored.
         */
        public Sticker() {
            this(0);
        }

        // Each set bit of mask keeps this sticker's value for the matching argument.
        public static Sticker copy$default(Sticker sticker, String tintColor, boolean isMirrored, int mask) {
            if ((mask & 1) != 0) {
                tintColor = sticker.tintColor;
            }
            if ((mask & 2) != 0) {
                isMirrored = sticker.isMirrored;
            }
            return new Sticker(tintColor, isMirrored);
        }

        public final String getTintColor() {
            return this.tintColor;
        }

        public final boolean isMirrored() {
            return this.isMirrored;
        }

        public Sticker(String tintColor, boolean isMirrored) {
            this.tintColor = tintColor;
            this.isMirrored = isMirrored;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Sticker)) {
                return false;
            }
            Sticker sticker = (Sticker) obj;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.tintColor, sticker.tintColor) || this.isMirrored != sticker.isMirrored) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            // A null tint hashes as 0, matching equals, which also accepts null tint colors
            // through Intrinsics.areEqual.
            int result = (this.tintColor == null ? 0 : this.tintColor.hashCode()) * 31;
            return Boolean.hashCode(this.isMirrored) + result;
        }

        public String toString() {
            return "Sticker(tintColor=" + this.tintColor + ", isMirrored=" + this.isMirrored + ")";
        }

        /**
         * The int argument is ignored.
         */
        public Sticker(int unused) {
            this(null, false);
        }
    }

    /**
     * A drawn shape with fill, optional stroke, size scales, dotted or dashed outlines and
     * animation settings. Animation can be given both as an AnimationType and as separate flags;
     * normalized reduces it to the flags with animation NONE.
     */
    public static final class Shape extends OverlayElement {
        /**
         * Inclusive bounds that normalized uses to clamp dotSpacing to 10..25 and strokeWidth to
         * 1..16.
         */
        public static final kotlin.Pair<Float, Float> DOT_SPACING_RANGE = new kotlin.Pair<>(Float.valueOf(10.0f), Float.valueOf(25.0f));
        public static final kotlin.Pair<Float, Float> STROKE_WIDTH_RANGE = new kotlin.Pair<>(Float.valueOf(1.0f), Float.valueOf(16.0f));

        @SerializedName("animation")
        private final AnimationType animation;

        @SerializedName(alternate = {"fillColorHex"}, value = "fill_color")
        private final String fillColor;

        @SerializedName(alternate = {"dotSpacing"}, value = "dot_spacing")
        private final float dotSpacing;

        @SerializedName(alternate = {"isBlinking"}, value = "is_blinking")
        private final boolean isBlinking;

        @SerializedName(alternate = {"isCompressionEnabled"}, value = "is_compression_enabled")
        private final boolean isCompressionEnabled;

        @SerializedName(alternate = {"isDashed"}, value = "is_dashed")
        private final boolean isDashed;

        @SerializedName(alternate = {"isDotted"}, value = "is_dotted")
        private final boolean isDotted;

        @SerializedName(alternate = {"isHollow"}, value = "is_hollow")
        private final boolean isHollow;

        @SerializedName(alternate = {"isRotating"}, value = "is_rotating")
        private final boolean isRotating;

        @SerializedName(alternate = {"isShaking"}, value = "is_shaking")
        private final boolean isShaking;

        @SerializedName(alternate = {"isStrokeEnabled"}, value = "is_stroke_enabled")
        private final boolean isStrokeEnabled;

        @SerializedName(alternate = {"heightScale"}, value = "height_scale")
        private final float heightScale;

        @SerializedName("opacity")
        private final float opacity;

        @SerializedName(alternate = {"strokeColorHex"}, value = "stroke_color")
        private final String strokeColor;

        @SerializedName(alternate = {"strokeWidth"}, value = "stroke_width")
        private final float strokeWidth;

        @SerializedName(alternate = {"widthScale"}, value = "width_scale")
        private final float widthScale;

        /**
         * Mask 65535 sets all sixteen bits, giving fill "#C7FEF8", opacity 1, stroke "#2C2C2C" of
         * width 2 with stroke enabled, scales of 1, dot spacing 18 and animation NONE, with every
         * other flag false.
         */
        public Shape() {
            this(null, 0.0f, null, 65535);
        }

        // Each set bit of mask keeps this shape's value for the matching field;
        // opacity, stroke color and dashing have no argument and fall back to 0, null and false.
        public static Shape copy$default(Shape shape, String fillColor, float strokeWidth, boolean isStrokeEnabled, float widthScale, float heightScale, boolean isHollow, boolean isDotted, float dotSpacing, boolean isRotating, boolean isShaking, boolean isBlinking, boolean isCompressionEnabled, AnimationType animation, int mask) {
            String fillColor2 = (mask & 1) != 0 ? shape.fillColor : fillColor;
            float opacity2 = (mask & 2) != 0 ? shape.opacity : 0.0f;
            String strokeColor2 = (mask & 4) != 0 ? shape.strokeColor : null;
            float strokeWidth2 = (mask & 8) != 0 ? shape.strokeWidth : strokeWidth;
            boolean isStrokeEnabled2 = (mask & 16) != 0 ? shape.isStrokeEnabled : isStrokeEnabled;
            float widthScale2 = (mask & 32) != 0 ? shape.widthScale : widthScale;
            float heightScale2 = (mask & 64) != 0 ? shape.heightScale : heightScale;
            boolean isHollow2 = (mask & 128) != 0 ? shape.isHollow : isHollow;
            boolean isDotted2 = (mask & 256) != 0 ? shape.isDotted : isDotted;
            float dotSpacing2 = (mask & 512) != 0 ? shape.dotSpacing : dotSpacing;
            boolean isDashed2 = (mask & 1024) != 0 ? shape.isDashed : false;
            boolean isRotating2 = (mask & 2048) != 0 ? shape.isRotating : isRotating;
            boolean isShaking2 = (mask & 4096) != 0 ? shape.isShaking : isShaking;
            boolean isBlinking2 = (mask & 8192) != 0 ? shape.isBlinking : isBlinking;
            boolean isCompressionEnabled2 = (mask & 16384) != 0 ? shape.isCompressionEnabled : isCompressionEnabled;
            AnimationType animation2 = (32768 & mask) != 0 ? shape.animation : animation;
            // getClass makes a null shape fail with NullPointerException even when no bit reads
            // from it.
            shape.getClass();
            return new Shape(fillColor2, opacity2, strokeColor2, strokeWidth2, isStrokeEnabled2, widthScale2, heightScale2, isHollow2, isDotted2, dotSpacing2, isDashed2, isRotating2, isShaking2, isBlinking2, isCompressionEnabled2, animation2);
        }

        public final AnimationType getAnimation() {
            return this.animation;
        }

        public final float getDotSpacing() {
            return this.dotSpacing;
        }

        public final String getFillColor() {
            return this.fillColor;
        }

        public final float getHeightScale() {
            return this.heightScale;
        }

        public final float getOpacity() {
            return this.opacity;
        }

        public final String getStrokeColor() {
            return this.strokeColor;
        }

        public final float getStrokeWidth() {
            return this.strokeWidth;
        }

        public final float getWidthScale() {
            return this.widthScale;
        }

        /**
         * True if the rotating, shaking or blinking flag is set or animation is not NONE; a null
         * animation counts as animated. isCompressionEnabled is not checked, so a normalized
         * FLASH_SIZE shape, with animation NONE and only the compression flag set, reports false.
         */
        public final boolean isAnimated() {
            return this.isRotating || this.isShaking || this.isBlinking || this.animation != AnimationType.NONE;
        }

        public final boolean isBlinking() {
            return this.isBlinking;
        }

        public final boolean isCompressionEnabled() {
            return this.isCompressionEnabled;
        }

        public final boolean isDashed() {
            return this.isDashed;
        }

        public final boolean isDotted() {
            return this.isDotted;
        }

        public final boolean isHollow() {
            return this.isHollow;
        }

        public final boolean isRotating() {
            return this.isRotating;
        }

        public final boolean isShaking() {
            return this.isShaking;
        }

        public final boolean isStrokeEnabled() {
            return this.isStrokeEnabled;
        }

        // Folds the animation type into the animation flags and clamps stroke width and dot spacing;
        // returns this shape when nothing changes.
        public final Shape normalized() {
            // Each flag is set when it was already set or when animation names its type: ROTATE,
            // SHAKE, TWINKLE or FLASH_SIZE. Flags are only turned on here, never off.
            boolean rotating = this.isRotating || this.animation == AnimationType.ROTATE;
            boolean shaking = this.isShaking || this.animation == AnimationType.SHAKE;
            boolean blinking = this.isBlinking || this.animation == AnimationType.TWINKLE;
            boolean compressing = this.isCompressionEnabled || this.animation == AnimationType.FLASH_SIZE;
            kotlin.Pair strokeRange = STROKE_WIDTH_RANGE;
            // Example: a strokeWidth of 0 becomes 1 and one of 20 becomes 16; a dotSpacing of 0,
            // as the mask constructor leaves it without bit 512, becomes 10.
            float clampedStrokeWidth = kotlin.ranges.RangesKt.coerceIn(this.strokeWidth, ((Number) strokeRange.getFirst()).floatValue(), ((Number) strokeRange.getSecond()).floatValue());
            kotlin.Pair dotRange = DOT_SPACING_RANGE;
            float clampedDotSpacing = kotlin.ranges.RangesKt.coerceIn(this.dotSpacing, ((Number) dotRange.getFirst()).floatValue(), ((Number) dotRange.getSecond()).floatValue());
            // Any animation other than NONE, including null, forces a copy, so null is replaced by
            // NONE even when no flag or value changes.
            if (this.animation != AnimationType.NONE || rotating != this.isRotating || shaking != this.isShaking || blinking != this.isBlinking || compressing != this.isCompressionEnabled || clampedStrokeWidth != this.strokeWidth || clampedDotSpacing != this.dotSpacing) {
                // Mask 1527 keeps fill, opacity, stroke color, stroke enabled, both scales,
                // hollow, dotted and dashed; the clamped stroke width and dot spacing, the four
                // flags and animation NONE are written in.
                return copy$default(this, null, clampedStrokeWidth, false, 0.0f, 0.0f, false, false, clampedDotSpacing, rotating, shaking, blinking, compressing, AnimationType.NONE, 1527);
            }
            // A shape that has already been normalized passes every check, so a second call
            // returns that same instance.
            return this;
        }

        public String toString() {
            return "Shape(fillColor=" + this.fillColor + ", opacity=" + this.opacity + ", strokeColor=" + this.strokeColor + ", strokeWidth=" + this.strokeWidth + ", isStrokeEnabled=" + this.isStrokeEnabled + ", widthScale=" + this.widthScale + ", heightScale=" + this.heightScale + ", isHollow=" + this.isHollow + ", isDotted=" + this.isDotted + ", dotSpacing=" + this.dotSpacing + ", isDashed=" + this.isDashed + ", isRotating=" + this.isRotating + ", isShaking=" + this.isShaking + ", isBlinking=" + this.isBlinking + ", isCompressionEnabled=" + this.isCompressionEnabled + ", animation=" + this.animation + ")";
        }

        /**
         * Stores the sixteen values as given; fillColor and animation must be non-null for
         * hashCode, which calls hashCode on them directly.
         */
        public Shape(String fillColor, float opacity, String strokeColor, float strokeWidth, boolean isStrokeEnabled, float widthScale, float heightScale, boolean isHollow, boolean isDotted, float dotSpacing, boolean isDashed, boolean isRotating, boolean isShaking, boolean isBlinking, boolean isCompressionEnabled, AnimationType animation) {
            this.fillColor = fillColor;
            this.opacity = opacity;
            this.strokeColor = strokeColor;
            this.strokeWidth = strokeWidth;
            this.isStrokeEnabled = isStrokeEnabled;
            this.widthScale = widthScale;
            this.heightScale = heightScale;
            this.isHollow = isHollow;
            this.isDotted = isDotted;
            this.dotSpacing = dotSpacing;
            this.isDashed = isDashed;
            this.isRotating = isRotating;
            this.isShaking = isShaking;
            this.isBlinking = isBlinking;
            this.isCompressionEnabled = isCompressionEnabled;
            this.animation = animation;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Shape)) {
                return false;
            }
            Shape shape = (Shape) obj;
            // Compares all sixteen fields: strings through Intrinsics.areEqual, floats through
            // Float.compare, and booleans and the enum by identity.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.fillColor, shape.fillColor) || Float.compare(this.opacity, shape.opacity) != 0 || !kotlin.jvm.internal.Intrinsics.areEqual(this.strokeColor, shape.strokeColor) || Float.compare(this.strokeWidth, shape.strokeWidth) != 0 || this.isStrokeEnabled != shape.isStrokeEnabled || Float.compare(this.widthScale, shape.widthScale) != 0 || Float.compare(this.heightScale, shape.heightScale) != 0 || this.isHollow != shape.isHollow || this.isDotted != shape.isDotted || Float.compare(this.dotSpacing, shape.dotSpacing) != 0 || this.isDashed != shape.isDashed || this.isRotating != shape.isRotating || this.isShaking != shape.isShaking || this.isBlinking != shape.isBlinking || this.isCompressionEnabled != shape.isCompressionEnabled || this.animation != shape.animation) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            // The fields are folded in the order equals lists them.
            int result = this.fillColor.hashCode() * 31;
            result = HashUtils.b(this.opacity, result, 31);
            result = HashUtils.g(this.strokeColor, result, 31);
            result = HashUtils.b(this.strokeWidth, result, 31);
            result = HashUtils.combine(this.isStrokeEnabled, result, 31);
            result = HashUtils.b(this.widthScale, result, 31);
            result = HashUtils.b(this.heightScale, result, 31);
            result = HashUtils.combine(this.isHollow, result, 31);
            result = HashUtils.combine(this.isDotted, result, 31);
            result = HashUtils.b(this.dotSpacing, result, 31);
            result = HashUtils.combine(this.isDashed, result, 31);
            result = HashUtils.combine(this.isRotating, result, 31);
            result = HashUtils.combine(this.isShaking, result, 31);
            result = HashUtils.combine(this.isBlinking, result, 31);
            result = HashUtils.combine(this.isCompressionEnabled, result, 31);
            return this.animation.hashCode() + result;
        }

        // Each set bit of mask picks the default for the matching field.
        public Shape(String fillColor, float opacity, String strokeColor, int mask) {
            // Bits with an argument pick between the default and that argument, while bits 8, 16,
            // 32, 64 and 512 choose between a default and 0 or false, since those fields have no
            // argument. Bits 128, 256 and 1024 through 16384 are never read, so those flags always
            // start false, and without bit 32768 animation is null until normalized turns it into
            // NONE.
            this((mask & 1) != 0 ? "#C7FEF8" : fillColor, (mask & 2) != 0 ? 1.0f : opacity, (mask & 4) != 0 ? "#2C2C2C" : strokeColor, (mask & 8) != 0 ? 2.0f : 0.0f, (mask & 16) != 0, (mask & 32) != 0 ? 1.0f : 0.0f, (mask & 64) != 0 ? 1.0f : 0.0f, false, false, (mask & 512) != 0 ? 18.0f : 0.0f, false, false, false, false, false, (32768 & mask) != 0 ? AnimationType.NONE : null);
        }
    }
}
