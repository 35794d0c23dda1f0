/*
 * Maps any click item to the ButtonType fixed at construction; the input itself is ignored.
 */
package app.dialog;

public final class PrimaryTypeMapper<T, R> implements io.reactivex.functions.Function<T, R> {
    public final ButtonType type;

    public PrimaryTypeMapper(ButtonType buttonType) {
        this.type = buttonType;
    }

    @Override
    public final R apply(T obj) {
        return (R) this.type;
    }
}
