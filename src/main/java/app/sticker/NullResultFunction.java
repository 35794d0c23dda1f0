package app.sticker;

import kotlin.jvm.functions.Function1;

/** Maps every item to null: one content type for all grid cells. */
public final class NullResultFunction implements Function1<Object, Object> {
    public static final NullResultFunction INSTANCE = new NullResultFunction();

    private NullResultFunction() {
    }

    @Override
    public Object invoke(Object item) {
        return null;
    }
}
