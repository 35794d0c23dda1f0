/*
 * Integer-valued property whose setValue goes through setInt, which unboxes the value and calls
 * setIndexed with the value first and the instance second.
 */
package property;

public abstract class IntProperty<T> extends Property<T, Integer> {
    public IntProperty(String name) {
        super(name);
    }

    public abstract void setIndexed(int value, Object instance);

    public void setInt(T instance, Integer integer) {
        int v = integer;
        setIndexed(v, instance);
    }

    @Override
    public final void setValue(T instance, Integer value) {
        // A null Integer throws NullPointerException when unboxed.
        setInt(instance, value);
    }
}
