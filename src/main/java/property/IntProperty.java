package property;

public abstract class IntProperty<T> extends Property<T, Integer> {
    public IntProperty(String name) {
        super(name);
    }

    public abstract void setIndexed(int index, Object value);

    public static void setInt(Integer integer) {
        int v = integer;
        setInt(v);
    }

    @Override
    public final void setValue(T instance, Integer value) {
        // A null Integer throws NullPointerException when unboxed; the instance argument is not
        // used.
        setInt(value);
    }
}
