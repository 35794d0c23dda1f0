package app.headphone;

public enum StickerLayer {
    BACK,
    FRONT;

    /**
     * getEntries always returns this single instance, built once in declaration order.
     */
    private static final yh.a_2<StickerLayer> entries = new yh.b_2<>(StickerLayer.values());

    public static yh.a_2<StickerLayer> getEntries() {
        return entries;
    }
}
