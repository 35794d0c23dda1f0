/*
 * DotPoint is an immutable value holding one dot's absolute position, its position as ratios,
 * radius, rotation, inner radius ratio, character, color, variance sample, target side, an
 * optional sequence index and optional display text. Two bitmask paths fill in arguments. The
 * masked constructor substitutes fixed defaults. copy$default keeps the fields of an existing
 * point, and copy builds on it to move and resize a point while keeping the rest. equals, hashCode
 * and toString each cover all thirteen fields in the same order.
 */
package app.dots;

import android.graphics.Color;

import app.hash.HashUtils;


import kotlin.jvm.internal.Intrinsics;

public final class DotPoint {
    public final String charValue;
    public final int color;
    public final String displayText;
    public final float innerRadiusRatio;
    public final float radius;
    public final float rotation;
    /**
     * Null means the point has no sequence index; equals compares it null-safely and hashCode
     * counts null as 0.
     */
    public final Integer sequenceIndex;
    public final TargetSide targetSide;
    public final float varianceSample;
    public final float x;
    public final float xRatio;
    public final float y;
    public final float yRatio;

    /**
     * Stores every argument as given, with no range checks.
     */
    public DotPoint(float x, float y, float xRatio, float yRatio, float radius, float rotation, float innerRadiusRatio, String charValue, int color, float varianceSample, TargetSide targetSide, Integer sequenceIndex, String displayText) {
        this.x = x;
        this.y = y;
        this.xRatio = xRatio;
        this.yRatio = yRatio;
        this.radius = radius;
        this.rotation = rotation;
        this.innerRadiusRatio = innerRadiusRatio;
        this.charValue = charValue;
        this.color = color;
        this.varianceSample = varianceSample;
        this.targetSide = targetSide;
        this.sequenceIndex = sequenceIndex;
        this.displayText = displayText;
    }

    // Each set bit in mask replaces the matching argument with its default value
    public DotPoint(float x, float y, float xRatio, float yRatio, float radius, float rotation, float innerRadiusRatio, String charValue, int color, float varianceSample, TargetSide targetSide, Integer sequenceIndex, int mask) {
        // Defaults: coordinates and rotation 0, radius 20, innerRadiusRatio 0.48, charValue "喵",
        // color Color.BLACK, varianceSample -1, TargetSide.BOTH, sequenceIndex null; displayText is
        // always null here.
        this((mask & 1) != 0 ? 0.0f : x, (mask & 2) != 0 ? 0.0f : y, (mask & 4) != 0 ? 0.0f : xRatio, (mask & 8) != 0 ? 0.0f : yRatio, (mask & 16) != 0 ? 20.0f : radius, (mask & 32) != 0 ? 0.0f : rotation, (mask & 64) != 0 ? 0.48f : innerRadiusRatio, (mask & 128) != 0 ? "喵" : charValue, (mask & 256) != 0 ? Color.BLACK : color, (mask & 512) != 0 ? -1.0f : varianceSample, (mask & 1024) != 0 ? TargetSide.BOTH : targetSide, (mask & 2048) != 0 ? null : sequenceIndex, null);
    }

    // Each set bit in mask keeps the matching value of dotPoint; unset bits without a parameter fall back to zero or null
    public static DotPoint copy$default(DotPoint dotPoint, float x, float y, float xRatio, float yRatio, float radius, String charValue, Integer sequenceIndex, String displayText, int mask) {
        // E.g. mask = 8191 keeps every field and yields a point equal to dotPoint; 8175, with bit 16
        // clear, takes the radius argument as the new radius.
        return new DotPoint((mask & 1) != 0 ? dotPoint.x : x, (mask & 2) != 0 ? dotPoint.y : y, (mask & 4) != 0 ? dotPoint.xRatio : xRatio, (mask & 8) != 0 ? dotPoint.yRatio : yRatio, (mask & 16) != 0 ? dotPoint.radius : radius, (mask & 32) != 0 ? dotPoint.rotation : 0.0f, (mask & 64) != 0 ? dotPoint.innerRadiusRatio : 0.0f, (mask & 128) != 0 ? dotPoint.charValue : charValue, (mask & 256) != 0 ? dotPoint.color : 0, (mask & 512) != 0 ? dotPoint.varianceSample : 0.0f, (mask & 1024) != 0 ? dotPoint.targetSide : null, (mask & 2048) != 0 ? dotPoint.sequenceIndex : sequenceIndex, (mask & 4096) != 0 ? dotPoint.displayText : displayText);
    }

    /** Copy with new position, ratios and radius; every other field is kept. */
    public static DotPoint copy(DotPoint dotPoint, float x, float y, float xRatio, float yRatio, float radius) {
        // 8160 sets the bits from 32 through 4096, so rotation, innerRadiusRatio, charValue,
        // color, varianceSample, targetSide, sequenceIndex and displayText come from dotPoint, and
        // the three null arguments are never read. Bits 1 to 16 are clear, so the five passed
        // values are used.
        return copy$default(dotPoint, x, y, xRatio, yRatio, radius, null, null, null, 8160);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DotPoint) {
                DotPoint dotPoint = (DotPoint) obj;
                // Floats use Float.compare, so NaN equals NaN and 0.0f differs from -0.0f. Strings
                // and the Integer are compared null-safely through Intrinsics.areEqual, and
                // targetSide is compared by reference, which suffices for enum constants.
                if (Float.compare(this.x, dotPoint.x) != 0 || Float.compare(this.y, dotPoint.y) != 0 || Float.compare(this.xRatio, dotPoint.xRatio) != 0 || Float.compare(this.yRatio, dotPoint.yRatio) != 0 || Float.compare(this.radius, dotPoint.radius) != 0 || Float.compare(this.rotation, dotPoint.rotation) != 0 || Float.compare(this.innerRadiusRatio, dotPoint.innerRadiusRatio) != 0 || !Intrinsics.areEqual(this.charValue, dotPoint.charValue) || this.color != dotPoint.color || Float.compare(this.varianceSample, dotPoint.varianceSample) != 0 || this.targetSide != dotPoint.targetSide || !Intrinsics.areEqual(this.sequenceIndex, dotPoint.sequenceIndex) || !Intrinsics.areEqual(this.displayText, dotPoint.displayText)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash starts from x and folds in each later field with multiplier 31, in the same
        // order that equals checks them.
        int h = Float.hashCode(this.x);
        int h2 = HashUtils.hashFloat(this.y, h * 31, 31);
        int h3 = HashUtils.hashFloat(this.xRatio, h2, 31);
        int h4 = HashUtils.hashFloat(this.yRatio, h3, 31);
        int h5 = HashUtils.hashFloat(this.radius, h4, 31);
        int h6 = HashUtils.hashFloat(this.rotation, h5, 31);
        int h7 = HashUtils.hashFloat(this.innerRadiusRatio, h6, 31);
        int h8 = HashUtils.hashFloat(this.varianceSample, HashUtils.combine(this.color, HashUtils.hashString(this.charValue, h7, 31), 31), 31);
        // Enum hashCode is identity-based, so this part of the hash can differ from one process
        // run to another.
        int hashCode = (this.targetSide.hashCode() + h8) * 31;
        Integer num = this.sequenceIndex;
        // A null sequenceIndex or displayText adds 0 before the next multiply by 31.
        int hashCode2 = (hashCode + (num == null ? 0 : num.hashCode())) * 31;
        String str = this.displayText;
        return hashCode2 + (str != null ? str.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("DotPoint(x=");
        sb.append(this.x);
        sb.append(", y=");
        sb.append(this.y);
        sb.append(", xRatio=");
        sb.append(this.xRatio);
        sb.append(", yRatio=");
        sb.append(this.yRatio);
        sb.append(", radius=");
        sb.append(this.radius);
        sb.append(", rotation=");
        sb.append(this.rotation);
        sb.append(", innerRadiusRatio=");
        sb.append(this.innerRadiusRatio);
        sb.append(", charValue=");
        sb.append(this.charValue);
        sb.append(", color=");
        sb.append(this.color);
        sb.append(", varianceSample=");
        sb.append(this.varianceSample);
        sb.append(", targetSide=");
        sb.append(this.targetSide);
        sb.append(", sequenceIndex=");
        sb.append(this.sequenceIndex);
        sb.append(", displayText=");
        // The last field and the closing parenthesis are appended through HashUtils.build, which
        // returns the finished string.
        return HashUtils.build(sb, this.displayText, ")");
    }

    public DotPoint() {
        // Mask 8191 sets bits 1 through 4096, so every argument passed here is ignored and all
        // twelve defaults of the masked constructor apply. Bit 4096 changes nothing there, because
        // that constructor always passes a null displayText.
        this(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, 0, 0.0f, null, null, 8191);
    }
}
