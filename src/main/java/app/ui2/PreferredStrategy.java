package app.ui2;

/**
 * The strategy app.album.decode.ValueSupplier (kind 3) picks when it is available; otherwise
 * FallbackStrategy. Nothing in the program tells more about it: it has no precondition here.
 */
public final class PreferredStrategy {
    public static final PreferredStrategy INSTANCE = new PreferredStrategy();

    private PreferredStrategy() {
    }

    public static boolean isAvailable() {
        return true;
    }
}
