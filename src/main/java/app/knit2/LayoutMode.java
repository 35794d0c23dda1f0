package app.knit2;

/**
 * The default editor state starts in FABRIC_BACKGROUND.
 */
public enum LayoutMode {
    TEMPLATE,
    FABRIC_BACKGROUND;

    private static final yh.a_2<LayoutMode> entries = new yh.b_2<>(values());

    public static yh.a_2<LayoutMode> getEntries() {
        return entries;
    }
}
