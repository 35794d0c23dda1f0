package sdk;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Errors the config SDK met, kept for inspection. */
public final class SdkLog {

    public static final List<Throwable> errors = new CopyOnWriteArrayList<>();

    private SdkLog() {
    }
}
