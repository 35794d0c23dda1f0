/*
 * Layout data for a five-position card carousel. Immutable value types describe a card's frame, a
 * bubble's position, a card's transition state and a four-colour palette. Two static functions
 * compute a card's frame relative to the front card and blend two ARGB colours. frameForCard maps
 * a card's distance behind the front index, taken modulo 5, onto fixed frames, with the front card
 * largest, unrotated and highest in z. The value types compare field by field, with floats
 * compared via Float.compare so that equals agrees with Float.hashCode.
 */
package ui.carousel;


import kotlin.jvm.internal.Intrinsics;

import app.hash.HashUtils;

public final class CarouselLayout {

    /**
     * Position, size, rotation, opacity and z order of one card, in the same units as the
     * constants in frameForCard.
     */
    public static final class Frame {

        public final float x;

        public final float y;

        public final float width;

        public final float height;

        public final float rotationDegrees;

        public final float opacity;

        /**
         * In frameForCard a larger value stacks higher: the front card is 3, then the cards behind
         * it are 2, 1 and 0.
         */
        public final float zIndex;

        public Frame(float x, float y, float width, float height, float rotationDegrees, float opacity, float zIndex) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            this.rotationDegrees = rotationDegrees;
            this.opacity = opacity;
            this.zIndex = zIndex;
        }

        /**
         * Builds a new Frame with every field except opacity copied from the given frame; the
         * source is untouched because Frame is immutable.
         */
        public static Frame copyWithOpacity(Frame frame, float opacity) {
            float x = frame.x;
            float y = frame.y;
            float width = frame.width;
            float height = frame.height;
            float rotationDegrees = frame.rotationDegrees;
            float zIndex = frame.zIndex;
            return new Frame(x, y, width, height, rotationDegrees, opacity, zIndex);
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Frame)) {
                return false;
            }
            Frame frame = (Frame) obj;
            // Float.compare treats NaN as equal to NaN and tells 0.0 apart from -0.0, unlike ==.
            // This matches Float.hashCode, so equal frames hash alike.
            return Float.compare(this.x, frame.x) == 0 && Float.compare(this.y, frame.y) == 0 && Float.compare(this.width, frame.width) == 0 && Float.compare(this.height, frame.height) == 0 && Float.compare(this.rotationDegrees, frame.rotationDegrees) == 0 && Float.compare(this.opacity, frame.opacity) == 0 && Float.compare(this.zIndex, frame.zIndex) == 0;
        }

        @Override
        public final int hashCode() {
            // Fields are folded in declaration order, from x to opacity, with multiplier 31;
            // zIndex is added last without a further multiply.
            int partial = HashUtils.hashFloat(this.height, HashUtils.hashFloat(this.width, HashUtils.hashFloat(this.y, Float.hashCode(this.x) * 31, 31), 31), 31);
            return Float.hashCode(this.zIndex) + HashUtils.hashFloat(this.opacity, HashUtils.hashFloat(this.rotationDegrees, partial, 31), 31);
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder("Frame(x=");
            sb.append(this.x);
            sb.append(", y=");
            sb.append(this.y);
            sb.append(", width=");
            sb.append(this.width);
            sb.append(", height=");
            sb.append(this.height);
            sb.append(", rotationDegrees=");
            sb.append(this.rotationDegrees);
            sb.append(", opacity=");
            sb.append(this.opacity);
            sb.append(", zIndex=");
            return HashUtils.finishWithFloat(sb, this.zIndex, ")");
        }
    }

    public static final class CarouselBubble {

        public final int slot;

        public final int cardIndex;

        public final float x;

        public final float y;

        public final float displayPosition;

        /**
         * The arguments come in the order x, y, displayPosition, slot, cardIndex, which differs
         * from the field order, so callers pass the floats first.
         */
        public CarouselBubble(float x, float y, float displayPosition, int slot, int cardIndex) {
            this.slot = slot;
            this.cardIndex = cardIndex;
            this.x = x;
            this.y = y;
            this.displayPosition = displayPosition;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof CarouselBubble)) {
                return false;
            }
            CarouselBubble carouselBubble = (CarouselBubble) obj;
            // The int fields are compared with ==, and the floats with Float.compare for the same
            // NaN and signed-zero behaviour as Frame.
            return this.slot == carouselBubble.slot && this.cardIndex == carouselBubble.cardIndex && Float.compare(this.x, carouselBubble.x) == 0 && Float.compare(this.y, carouselBubble.y) == 0 && Float.compare(this.displayPosition, carouselBubble.displayPosition) == 0;
        }

        @Override
        public final int hashCode() {
            return Float.hashCode(this.displayPosition) + HashUtils.hashFloat(this.y, HashUtils.hashFloat(this.x, HashUtils.combine(this.cardIndex, Integer.hashCode(this.slot) * 31, 31), 31), 31);
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder("CarouselBubble(slot=");
            sb.append(this.slot);
            sb.append(", cardIndex=");
            sb.append(this.cardIndex);
            sb.append(", x=");
            sb.append(this.x);
            sb.append(", y=");
            sb.append(this.y);
            sb.append(", displayPosition=");
            return HashUtils.finishWithFloat(sb, this.displayPosition, ")");
        }
    }

    public static final class TransitionCardFrame {

        /**
         * equals compares this field null-safely through Intrinsics.areEqual, but hashCode calls
         * frame.hashCode(), so frame must be non-null before hashing.
         */
        public final Frame frame;

        /**
         * This is held separately from frame.zIndex, and both take part in equality and hashing.
         */
        public final float zIndex;

        public final boolean isFront;

        public final boolean showsFooter;

        public final float footerAlpha;

        public final float frontness;

        public TransitionCardFrame(Frame frame, float zIndex, boolean isFront, boolean showsFooter, float footerAlpha, float frontness) {
            this.frame = frame;
            this.zIndex = zIndex;
            this.isFront = isFront;
            this.showsFooter = showsFooter;
            this.footerAlpha = footerAlpha;
            this.frontness = frontness;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof TransitionCardFrame)) {
                return false;
            }
            TransitionCardFrame transitionCardFrame = (TransitionCardFrame) obj;
            return Intrinsics.areEqual(this.frame, transitionCardFrame.frame) && Float.compare(this.zIndex, transitionCardFrame.zIndex) == 0 && this.isFront == transitionCardFrame.isFront && this.showsFooter == transitionCardFrame.showsFooter && Float.compare(this.footerAlpha, transitionCardFrame.footerAlpha) == 0 && Float.compare(this.frontness, transitionCardFrame.frontness) == 0;
        }

        @Override
        public final int hashCode() {
            return Float.hashCode(this.frontness) + HashUtils.hashFloat(this.footerAlpha, HashUtils.combine(this.showsFooter, HashUtils.combine(this.isFront, HashUtils.hashFloat(this.zIndex, this.frame.hashCode() * 31, 31), 31), 31), 31);
        }

        @Override
        public final String toString() {
            return "TransitionCardFrame(frame=" + this.frame + ", zIndex=" + this.zIndex + ", isFront=" + this.isFront + ", showsFooter=" + this.showsFooter + ", footerAlpha=" + this.footerAlpha + ", frontness=" + this.frontness + ")";
        }
    }

    /**
     * The card at frontIndex gets the largest frame, with rotation 0 and z 3. The double modulo
     * keeps negative differences inside the range, because Java's % keeps the dividend's sign: for
     * example, frontIndex 4 and cardIndex 0 give ((0-4)%5+5)%5 = 1.
     */
    public static Frame frameForCard(int frontIndex, int cardIndex) {
        if (cardIndex == frontIndex) {
            return new Frame(31.5f, 176.0f, 330.0f, 500.0f, 0.0f, 1.0f, 3.0f);
        }
        // Position behind the front card, wrapped into 0..4
        int offset = ((cardIndex - frontIndex) % 5 + 5) % 5;
        // Offset 1 gets a 290-wide frame tilted 2.3 degrees at z 2, and offset 2 a 250-wide frame
        // tilted -1.4 at z 1. Every other offset gets the offset-2 size at y 236 instead of 124,
        // with opacity 0 and z 0. This includes 0 when cardIndex differs from frontIndex by a
        // multiple of 5, such as frontIndex 0 and cardIndex 5.
        return offset != 1 ? offset != 2 ? new Frame(71.5f, 236.0f, 250.0f, 378.788f, -1.4f, 0.0f, 0.0f) : new Frame(71.5f, 124.0f, 250.0f, 378.788f, -1.4f, 1.0f, 1.0f) : new Frame(51.5f, 152.0f, 290.0f, 439.394f, 2.3f, 1.0f, 2.0f);
    }

    /**
     * Interpolates each 8-bit ARGB channel separately and rounds it to the nearest integer. The
     * unsigned shift keeps the alpha of a negative int colour in 0..255. For example, t 0.5
     * between 0xFF000000 and 0xFFFFFFFF gives 127.5 per channel, which rounds to 128, giving
     * 0xFF808080. t is not clamped.
     */
    public static int blendColor(float t, int from, int to) {

        float fromAlpha = from >>> 24;
        int alpha = kotlin.math.MathKt.roundToInt(((to >>> 24) - fromAlpha) * t + fromAlpha);
        float fromRed = (from >>> 16) & 255;
        int red = kotlin.math.MathKt.roundToInt((((to >>> 16) & 255) - fromRed) * t + fromRed);
        float fromGreen = (from >>> 8) & 255;
        int green = kotlin.math.MathKt.roundToInt((((to >>> 8) & 255) - fromGreen) * t + fromGreen);
        float fromBlue = from & 255;
        // Blue is ORed in unshifted. For t in 0..1 each channel stays within 8 bits, so the OR
        // keeps the channels apart.
        return kotlin.math.MathKt.roundToInt(((to & 255) - fromBlue) * t + fromBlue) | (alpha << 24) | (red << 16) | (green << 8);
    }

    /**
     * Four colour ints, compared and hashed by value in declaration order.
     */
    public static final class Palette {

        public final int first;

        public final int second;

        public final int third;

        public final int fourth;

        public Palette(int first, int second, int third, int fourth) {
            this.first = first;
            this.second = second;
            this.third = third;
            this.fourth = fourth;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Palette)) {
                return false;
            }
            Palette palette = (Palette) obj;
            return this.first == palette.first && this.second == palette.second && this.third == palette.third && this.fourth == palette.fourth;
        }

        @Override
        public final int hashCode() {
            return Integer.hashCode(this.fourth) + HashUtils.combine(this.third, HashUtils.combine(this.second, Integer.hashCode(this.first) * 31, 31), 31);
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder("Palette(first=");
            sb.append(this.first);
            sb.append(", second=");
            sb.append(this.second);
            sb.append(", third=");
            sb.append(this.third);
            sb.append(", fourth=");
            return HashUtils.finishWithInt(sb, this.fourth, ")");
        }
    }
}
