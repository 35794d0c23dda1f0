package app.headphone;

public enum PlacementKind {
    HEADPHONES,
    CABLE;

    /**
     * This list is built once at class load, and getEntries returns it on every call.
     */
    private static final yh.a_2<PlacementKind> entries = new yh.b_2<>(PlacementKind.values());

    public static yh.a_2<PlacementKind> getEntries() {
        return entries;
    }
}
