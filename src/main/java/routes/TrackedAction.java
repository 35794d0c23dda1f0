package routes;

/**
 * An action traced by key: the callbacks registered under getKey() in
 * actiontrace.ActionRegistry are handed one shared Bundle in turn, and beforeCallback() runs
 * before each of them.
 */
public interface TrackedAction {
    String getKey();

    void beforeCallback();
}
