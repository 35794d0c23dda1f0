/*
 * Describes one text slot on a music card as an immutable value. It holds the slot's position,
 * width and height, a font ratio, weight, a hex colour string and whether the text aligns to the
 * leading edge. The constructor stores its arguments without checks, so colorHex may be null;
 * equals and hashCode pass it through Objects and handle that case. Floats are compared with
 * Float.compare and hashed by bit pattern, so two NaN slots are equal while 0.0f and -0.0f differ.
 */
package app.headphone;

import java.util.Objects;

public final class MusicCardTextSlot {
    // Getters, as the Kotlin form of this class had them (app/cover/CoverDrawer calls them).
    public boolean getAlignLeading() { return alignLeading; }
    public boolean getBold() { return bold; }
    public String getColorHex() { return colorHex; }
    public float getFontRatio() { return fontRatio; }
    public float getHeight() { return height; }
    public float getPositionX() { return positionX; }
    public float getPositionY() { return positionY; }
    public float getWidth() { return width; }

    public final float positionX;
    public final float positionY;
    public final float width;
    public final float height;
    public final float fontRatio;
    public final boolean bold;
    public final String colorHex;
    public final boolean alignLeading;

    /**
     * The order is x, y, width, height, font ratio, bold, colour, alignment. Swapping two adjacent
     * floats still compiles, so callers must keep this order.
     */
    public MusicCardTextSlot(float positionX, float positionY, float width, float height, float fontRatio, boolean bold, String colorHex, boolean alignLeading) {
        this.positionX = positionX;
        this.positionY = positionY;
        this.width = width;
        this.height = height;
        this.fontRatio = fontRatio;
        this.bold = bold;
        this.colorHex = colorHex;
        this.alignLeading = alignLeading;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MusicCardTextSlot)) return false;
        MusicCardTextSlot that = (MusicCardTextSlot) o;
        return Float.compare(this.positionX, that.positionX) == 0 &&
                Float.compare(this.positionY, that.positionY) == 0 &&
                Float.compare(this.width, that.width) == 0 &&
                Float.compare(this.height, that.height) == 0 &&
                Float.compare(this.fontRatio, that.fontRatio) == 0 &&
                this.bold == that.bold &&
                Objects.equals(this.colorHex, that.colorHex) &&
                this.alignLeading == that.alignLeading;
    }

    @Override
    public int hashCode() {
        // Fields are combined in the same order that equals checks them, multiplying by 31 at each
        // step.
        int result = Objects.hashCode(positionX);
        result = 31 * result + Objects.hashCode(positionY);
        result = 31 * result + Objects.hashCode(width);
        result = 31 * result + Objects.hashCode(height);
        result = 31 * result + Objects.hashCode(fontRatio);
        result = 31 * result + Objects.hashCode(bold);
        result = 31 * result + Objects.hashCode(colorHex);
        result = 31 * result + Objects.hashCode(alignLeading);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("MusicCardTextSlot(");
        // Labels positionX and positionY as x and y, so the printed names differ from the field
        // and getter names.
        sb.append("x=").append(positionX).append(", ");
        sb.append("y=").append(positionY).append(", ");
        sb.append("width=").append(width).append(", ");
        sb.append("height=").append(height).append(", ");
        sb.append("fontRatio=").append(fontRatio).append(", ");
        sb.append("bold=").append(bold).append(", ");
        sb.append("colorHex=").append(colorHex).append(", ");
        sb.append("alignLeading=").append(alignLeading);
        sb.append(")");
        return sb.toString();
    }
}
