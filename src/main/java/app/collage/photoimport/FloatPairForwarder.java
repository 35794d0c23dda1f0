/*
 * Adapts a two-argument callback by unboxing both values as Floats, forwarding them to a
 * ScaleAnimationHandler, and returning Unit. A null or non-Float argument throws before the
 * delegate is called.
 */
package app.collage.photoimport;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class FloatPairForwarder implements Function2 {
    public final int action;
    public final Function2 delegate;

    public FloatPairForwarder(ScaleAnimationHandler delegate, int action) {
        this.action = action;
        this.delegate = delegate;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (action) {
            case 0: {
                float x = (Float) obj;
                float y = (Float) obj2;
                delegate.invoke(x, y);
                return Unit.INSTANCE;
            }
            default: {
                float x = (Float) obj;
                float y = (Float) obj2;
                delegate.invoke(x, y);
                return Unit.INSTANCE;
            }
        }
    }
}
