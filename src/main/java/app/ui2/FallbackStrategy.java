package app.ui2;

/** The strategy app.album.decode.ValueSupplier (kind 3) picks when PreferredStrategy is not available. */
public final class FallbackStrategy {
    public static final FallbackStrategy INSTANCE = new FallbackStrategy();

    private FallbackStrategy() {
    }
}
