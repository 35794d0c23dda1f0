package routes;

import java.util.concurrent.ConcurrentHashMap;

/** The route table: route path to its entry. */
public final class RenderResult<T> extends ConcurrentHashMap<String, T> {
}
