/*
 * Two styles, a solid palette colour and a pattern texture, each build their cache key once in the
 * constructor. The key is a fixed prefix plus the enum constant's name. equals compares enum
 * identity and hashCode uses the enum's hash, so styles with the same constant are interchangeable
 * as keys.
 */
package app.knit;

/**
 * Describes how a placed material should visually display its asset.
 */
public interface ColorStyle {
    /** A stable key for caches. */
    String getCacheKey();

    /**
     * Solid mode: uses a palette color.
     */
    public static final class SolidColorStyle implements ColorStyle {
        public final PaletteColor brushColor;
        public final String cacheKey;

        public SolidColorStyle(PaletteColor brushColor) {
            this.brushColor = brushColor;
            // Example: PINK gives "solid:PINK". The prefix keeps a solid key apart from a texture
            // key even when both constants share a name. A null color would throw here when name()
            // is called.
            this.cacheKey = "solid:" + brushColor.name();
        }

        @Override
        public final String getCacheKey() {
            return cacheKey;
        }

        @Override
        public final String toString() {
            return "Solid(brushColor=" + brushColor + ")";
        }

        @Override
        public final int hashCode() {
            return brushColor.hashCode();
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            final SolidColorStyle rhs;
            if (!(other instanceof SolidColorStyle)) return false;
            rhs = (SolidColorStyle) other;
            // Enum constants are singletons, so identity comparison is enough and matches the
            // hashCode above.
            return brushColor == rhs.brushColor;
        }
    }

    /**
     * Textured mode: uses a pattern drawable.
     */
    public static final class TextureStyle implements ColorStyle {
        public final BrushTexture texture;
        public final String cacheKey;

        public TextureStyle(BrushTexture texture) {
            this.texture = texture;
            // Example: PINK_THREAD gives "texture:PINK_THREAD". Renaming a BrushTexture constant
            // changes this key.
            this.cacheKey = "texture:" + texture.name();
        }

        @Override
        public final String getCacheKey() {
            return cacheKey;
        }

        @Override
        public final String toString() {
            return "Texture(texture=" + texture + ")";
        }

        @Override
        public final int hashCode() {
            return texture.hashCode();
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            final TextureStyle rhs;
            if (!(other instanceof TextureStyle)) return false;
            rhs = (TextureStyle) other;
            return texture == rhs.texture;
        }
    }
}
