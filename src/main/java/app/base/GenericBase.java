/*
 * Empty abstract base class that only declares a type parameter T.
 */
package app.base;

public abstract class GenericBase<T> {
}
