package app.headphone;

public enum MusicPanelKind {
    PLAYER,
    HEADPHONES,
    SONG,
    STICKER,
    LIVE;

    /**
     * getEntries always returns this one instance, built once from values() in declaration order.
     */
    private static final yh.a_2<MusicPanelKind> entries = new yh.b_2<>(MusicPanelKind.values());

    public static yh.a_2<MusicPanelKind> getEntries() {
        return entries;
    }
}
