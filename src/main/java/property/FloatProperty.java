/*
 * Float-valued property whose setValue unboxes the value and forwards it to the primitive
 * setFloat; a null Float throws on unboxing.
 */
package property;

public abstract class FloatProperty<T> extends Property<T, Float>{
    public FloatProperty(String name) {
        super(name);
    }

    public abstract void setFloat(T instance, float value);

    @Override
    public final void setValue(T instance, Float value) {
        setFloat(instance, value);
    }
}
