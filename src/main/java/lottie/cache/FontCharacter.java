/*
 * Describes one font character by family, style, size and glyph shapes, storing the given list
 * without copying. The hash reads only family, style and character, so fontFamily must be
 * non-null.
 */
package lottie.cache;

import app.hash.HashUtils;

import shape.GlyphShape;

import java.util.ArrayList;
import java.util.List;

public final class FontCharacter {
    public final String style;
    public final List<GlyphShape> glyphShapes;
    public final char character;
    public final double size;
    public final String fontFamily;

    public FontCharacter(ArrayList glyphShapes, char character, double size, String fontFamily, String style) {
        this.glyphShapes = glyphShapes;
        this.character = character;
        this.size = size;
        this.fontFamily = fontFamily;
        this.style = style;
    }

    @Override
    public final int hashCode() {
        return this.fontFamily.hashCode() + HashUtils.combine(this.style, this.character * 31, 31);
    }
}
