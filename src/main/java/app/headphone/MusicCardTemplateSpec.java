/*
 * Holds the layout of a music card template as an immutable value. It records whether a background
 * is drawn and its corner ratio, the button's centre, height and opacity, and the icon's centre
 * and height. Background colour, button width, button corner, button colour and icon width are
 * fixed field initialisers, so every instance shares them and the constructor cannot change them.
 * TemplateFactory.forStyle builds the spec for the two card styles it knows and returns null for
 * the rest, so callers must check for null before reading the getters. equals, hashCode and
 * toString cover all fourteen fields.
 */
package app.headphone;

import java.util.Objects;

public final class MusicCardTemplateSpec {
    // Getters, as the Kotlin form of this class had them (app/cover/CoverDrawer calls them).
    public float getButtonCenterX() { return buttonCenterX; }
    public float getButtonCenterY() { return buttonCenterY; }
    public float getButtonHeightRatio() { return buttonHeightRatio; }
    public float getButtonOpacity() { return buttonOpacity; }
    public float getCardBackgroundCornerRatio() { return cardBackgroundCornerRatio; }
    public boolean getHasCardBackground() { return hasCardBackground; }
    public float getIconCenterX() { return iconCenterX; }
    public float getIconCenterY() { return iconCenterY; }
    public float getIconHeightRatio() { return iconHeightRatio; }
    public String getButtonColorHex() { return buttonColorHex; }
    public float getButtonCornerRatio() { return buttonCornerRatio; }
    public float getButtonWidthRatio() { return buttonWidthRatio; }
    public String getCardBackgroundColorHex() { return cardBackgroundColorHex; }
    public float getIconWidthRatio() { return iconWidthRatio; }

    public final boolean hasCardBackground;
    /**
     * Fixed for every instance, so it never makes two specs differ, even though equals and
     * hashCode include it.
     */
    public final String cardBackgroundColorHex = "#FFFFFF";
    public final float cardBackgroundCornerRatio;

    public final float buttonCenterX;
    public final float buttonCenterY;
    /**
     * Set by an initialiser, so both factory styles get the same button width; only the button
     * height varies per style.
     */
    public final float buttonWidthRatio = 0.31438127f;
    public final float buttonHeightRatio;
    public final float buttonCornerRatio = 0.15425532f;
    public final String buttonColorHex = "#000000";
    /**
     * The factory sets 0.35 for the large card and 0.29 for the wide one.
     */
    public final float buttonOpacity;

    public final float iconCenterX;
    public final float iconCenterY;
    /**
     * Like the button width, this is the same for every style; only the icon height comes from the
     * constructor.
     */
    public final float iconWidthRatio = 0.10535117f;
    public final float iconHeightRatio;

    /**
     * Takes only the nine per-style values, in field order with the five fixed fields left out. No
     * range check is made, so any float, NaN included, is stored as given.
     */
    public MusicCardTemplateSpec(
            boolean hasCardBackground,
            float cardBackgroundCornerRatio,
            float buttonCenterX,
            float buttonCenterY,
            float buttonHeightRatio,
            float buttonOpacity,
            float iconCenterX,
            float iconCenterY,
            float iconHeightRatio) {
        this.hasCardBackground = hasCardBackground;
        this.cardBackgroundCornerRatio = cardBackgroundCornerRatio;
        this.buttonCenterX = buttonCenterX;
        this.buttonCenterY = buttonCenterY;
        this.buttonHeightRatio = buttonHeightRatio;
        this.buttonOpacity = buttonOpacity;
        this.iconCenterX = iconCenterX;
        this.iconCenterY = iconCenterY;
        this.iconHeightRatio = iconHeightRatio;
    }

    public static final class TemplateFactory {
        /** Returns the card template for the given style, or null if the style has none. */
        public static MusicCardTemplateSpec forStyle(ActionItem item) {
            // Switching on a null item throws NullPointerException before any case is tried.
            switch (item) {
                case APPLE_CARD_LARGE:
                    // Large card: there is no background, so the corner ratio is 0. The icon
                    // centre (0.2115, 0.6156) lies within about 0.001 of the button centre
                    // (0.2107, 0.6163).
                    return new MusicCardTemplateSpec(false, 0f, 0.21070234f, 0.61627907f, 0.24289405f, 0.35f, 0.21153846f, 0.6156331f, 0.089147285f);
                case APPLE_CARD_WIDE:
                    // Wide card: draws a background with corner ratio 0.158. The button is centred
                    // vertically at 0.5, and its height ratio of 0.783 is far above the large
                    // card's 0.243. The icon again shares the button's centre to within about
                    // 0.003.
                    return new MusicCardTemplateSpec(true, 0.15833333f, 0.20568562f, 0.5f, 0.78333336f, 0.29f, 0.20652173f, 0.49791667f, 0.2875f);
                default:
                    return null;
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MusicCardTemplateSpec)) return false;
        MusicCardTemplateSpec that = (MusicCardTemplateSpec) o;
        // Floats are compared with Float.compare, so NaN equals NaN while 0.0f differs from -0.0f.
        // This matches hashCode, which hashes the boxed floats by their bit patterns.
        return hasCardBackground == that.hasCardBackground &&
                Objects.equals(this.cardBackgroundColorHex, that.cardBackgroundColorHex) &&
                Float.compare(this.cardBackgroundCornerRatio, that.cardBackgroundCornerRatio) == 0 &&
                Float.compare(this.buttonCenterX, that.buttonCenterX) == 0 &&
                Float.compare(this.buttonCenterY, that.buttonCenterY) == 0 &&
                Float.compare(this.buttonWidthRatio, that.buttonWidthRatio) == 0 &&
                Float.compare(this.buttonHeightRatio, that.buttonHeightRatio) == 0 &&
                Float.compare(this.buttonCornerRatio, that.buttonCornerRatio) == 0 &&
                Objects.equals(this.buttonColorHex, that.buttonColorHex) &&
                Float.compare(this.buttonOpacity, that.buttonOpacity) == 0 &&
                Float.compare(this.iconCenterX, that.iconCenterX) == 0 &&
                Float.compare(this.iconCenterY, that.iconCenterY) == 0 &&
                Float.compare(this.iconWidthRatio, that.iconWidthRatio) == 0 &&
                Float.compare(this.iconHeightRatio, that.iconHeightRatio) == 0;
    }

    @Override
    public int hashCode() {
        // Each field is folded in with a multiply-by-31 step, in the same order that equals checks
        // them. Booleans and floats are boxed for Objects.hashCode.
        int result = Objects.hashCode(hasCardBackground);
        result = 31 * result + Objects.hashCode(cardBackgroundColorHex);
        result = 31 * result + Objects.hashCode(cardBackgroundCornerRatio);
        result = 31 * result + Objects.hashCode(buttonCenterX);
        result = 31 * result + Objects.hashCode(buttonCenterY);
        result = 31 * result + Objects.hashCode(buttonWidthRatio);
        result = 31 * result + Objects.hashCode(buttonHeightRatio);
        result = 31 * result + Objects.hashCode(buttonCornerRatio);
        result = 31 * result + Objects.hashCode(buttonColorHex);
        result = 31 * result + Objects.hashCode(buttonOpacity);
        result = 31 * result + Objects.hashCode(iconCenterX);
        result = 31 * result + Objects.hashCode(iconCenterY);
        result = 31 * result + Objects.hashCode(iconWidthRatio);
        result = 31 * result + Objects.hashCode(iconHeightRatio);
        return result;
    }

    @Override
    public String toString() {
        // Prints every field as name=value, separated by commas and in declaration order,
        // including the five fixed ones.
        StringBuilder sb = new StringBuilder();
        sb.append("MusicCardTemplateSpec(");
        sb.append("hasCardBackground=").append(hasCardBackground).append(", ");
        sb.append("cardBackgroundColorHex=").append(cardBackgroundColorHex).append(", ");
        sb.append("cardBackgroundCornerRatio=").append(cardBackgroundCornerRatio).append(", ");
        sb.append("buttonCenterX=").append(buttonCenterX).append(", ");
        sb.append("buttonCenterY=").append(buttonCenterY).append(", ");
        sb.append("buttonWidthRatio=").append(buttonWidthRatio).append(", ");
        sb.append("buttonHeightRatio=").append(buttonHeightRatio).append(", ");
        sb.append("buttonCornerRatio=").append(buttonCornerRatio).append(", ");
        sb.append("buttonColorHex=").append(buttonColorHex).append(", ");
        sb.append("buttonOpacity=").append(buttonOpacity).append(", ");
        sb.append("iconCenterX=").append(iconCenterX).append(", ");
        sb.append("iconCenterY=").append(iconCenterY).append(", ");
        sb.append("iconWidthRatio=").append(iconWidthRatio).append(", ");
        sb.append("iconHeightRatio=").append(iconHeightRatio);
        sb.append(")");
        return sb.toString();
    }
}
