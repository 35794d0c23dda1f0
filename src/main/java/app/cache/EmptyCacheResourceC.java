/*
 * Another member-less CachedResource implementation, adding no state or behaviour.
 */
package app.cache;

public final class EmptyCacheResourceC implements CachedResource {
}
