/*
 * Names the two sticker layers, back and front; getEntries returns the cached EnumEntries list in
 * declaration order.
 */
package app.headphone;

public enum StickerLayer {
    BACK,
    FRONT;

    private static final kotlin.enums.EnumEntries<StickerLayer> entries = kotlin.enums.EnumEntriesKt.enumEntries(StickerLayer.values());

    public static kotlin.enums.EnumEntries<StickerLayer> getEntries() {
        return entries;
    }
}
