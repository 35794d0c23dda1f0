package routes;

/** The failure of loading the route map, kept for the log. */
public final class TransportContext {
    public final Throwable error;

    public TransportContext(Throwable error) {
        this.error = error;
    }
}
