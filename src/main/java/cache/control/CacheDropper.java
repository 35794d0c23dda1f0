/*
 * Declares one operation that drops the cached data an implementation holds.
 */
package cache.control;

public interface CacheDropper {
    void dropCaches();
}
