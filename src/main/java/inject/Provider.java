package inject;

/** Supplies a value on demand (a component of the component registry). */
public interface Provider<T> {

    T get();
}
