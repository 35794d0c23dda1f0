/*
 * Named accessor for a V value on a T object; setValue throws unless a subclass overrides it.
 */
package property;

public abstract class Property<T, V> {
    public final String name;
    public Property(String name) {
        this.name = name;
    }

    public abstract V getValue(T bean);

    public void setValue(T bean, V value) {
        throw new UnsupportedOperationException("Property " + this.name + " is read-only");
    }
}
