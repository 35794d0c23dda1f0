package palette;

/**
 * Colours the music stickers are tinted with when they are recoloured at random.
 */
public final class StickerPalette {
    public static final int[] COLORS = {
            0xFFFF834F, 0xFFE5484D, 0xFFFFC53D, 0xFF46A758, 0xFF0090FF, 0xFF8E4EC6, 0xFFFFFFFF, 0xFF1C2024
    };
}
