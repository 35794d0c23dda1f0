/*
 * Empty generic type, passed by SafeRunnable as the argument to its body.
 */
package app.concurrent;

public final class GenericHolder<T> {
}
