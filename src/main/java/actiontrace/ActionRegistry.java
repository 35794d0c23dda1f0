/*
 * Holds one process-wide concurrent map from a string key to a list of BundleHolder entries.
 */
package actiontrace;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import app.bundle.BundleHolder;

public final class ActionRegistry {
    public static final ConcurrentHashMap<String, List<BundleHolder>> callbacksByKey = new ConcurrentHashMap<>();
}
