package app.headphone;

public enum PlacementMode {
    SINGLE,
    COMBO;

    /**
     * getEntries always returns this one instance, created once from values().
     */
    private static final yh.a_2<PlacementMode> entries = new yh.b_2<>(PlacementMode.values());

    public static yh.a_2<PlacementMode> getEntries() {
        return entries;
    }
}
