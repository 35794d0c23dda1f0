/*
 * Holds one immutable font entry: id, display name, optional font resource, size and vertical
 * offset scales, and an optional CJK fallback font id. The mask constructor lets callers such as
 * CollageFonts omit trailing values, and equals and hashCode cover all six fields.
 */
package app.collage4;

import app.ascii.sticker.EditorHelpers;

import app.hash.HashUtils;

import kotlin.jvm.internal.Intrinsics;

public final class TextFontDefinition {
    public final String id;
    public final String displayName;
    /**
     * Null means no bundled font, for which CollageFonts.getTypeface returns Typeface.DEFAULT.
     */
    public final Integer fontRes;
    public final float fontSizeScale;
    public final float fontVerticalOffsetScale;
    /**
     * Id of another definition, such as source-han-sans, or null when there is none.
     */
    public final String cjkFallbackFontId;

    public TextFontDefinition(String id, String displayName, Integer fontRes, float fontSizeScale, float fontVerticalOffsetScale, String cjkFallbackFontId) {
        this.id = id;
        this.displayName = displayName;
        this.fontRes = fontRes;
        this.fontSizeScale = fontSizeScale;
        this.fontVerticalOffsetScale = fontVerticalOffsetScale;
        this.cjkFallbackFontId = cjkFallbackFontId;
    }

    // Bits 8, 16 and 32 of the mask select the defaults for the last three values
    public TextFontDefinition(String id, String displayName, Integer fontRes, float fontSizeScale, float fontVerticalOffsetScale, String cjkFallbackFontId, int mask) {
        // Defaults are 1.0 for size scale, 0 for offset and null for fallback; mask 24, for
        // example, keeps only the given fallback id. Lower bits have no effect.
        this(id, displayName, fontRes, (mask & 8) != 0 ? 1.0f : fontSizeScale, (mask & 16) != 0 ? 0.0f : fontVerticalOffsetScale, (mask & 32) != 0 ? null : cjkFallbackFontId);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof TextFontDefinition) {
            TextFontDefinition other2 = (TextFontDefinition) other;
            // Floats go through Float.compare, so NaN scales compare equal; nullable fields use
            // the null-safe Intrinsics.areEqual.
            if (Intrinsics.areEqual(this.id, other2.id) && Intrinsics.areEqual(this.displayName, other2.displayName) && Intrinsics.areEqual(this.fontRes, other2.fontRes) && Float.compare(this.fontSizeScale, other2.fontSizeScale) == 0 && Float.compare(this.fontVerticalOffsetScale, other2.fontVerticalOffsetScale) == 0 && Intrinsics.areEqual(this.cjkFallbackFontId, other2.cjkFallbackFontId)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int g = HashUtils.accumulateString(this.displayName, this.id.hashCode() * 31, 31);
        Integer num = this.fontRes;
        // id must be non-null, as its hashCode is called directly; a null fontRes or
        // cjkFallbackFontId contributes 0.
        int b = HashUtils.accumulateFloat(this.fontVerticalOffsetScale, HashUtils.accumulateFloat(this.fontSizeScale, (g + (num == null ? 0 : num.hashCode())) * 31, 31), 31);
        String str = this.cjkFallbackFontId;
        return b + (str != null ? str.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return EditorHelpers.appendTwoAndBuild(new StringBuilder("CollageTextFontDefinition(id=").append(this.id)
                .append(", displayName=").append(this.displayName).append(", fontRes=").append(this.fontRes)
                .append(", fontSizeScale=").append(this.fontSizeScale)
                .append(", fontVerticalOffsetScale=").append(this.fontVerticalOffsetScale)
                .append(", cjkFallbackFontId="), this.cjkFallbackFontId, ")");
    }
}
