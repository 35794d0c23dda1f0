package knit.photo;

import android.content.res.Resources;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Function reference of arity one bound to a Resources instance.
 */
public final class ResourceStringFunction extends FunctionReferenceImpl implements Function1<Integer, String> {
    public ResourceStringFunction(Resources resources) {
        super(1, resources, Resources.class, "getString", "getString(I)Ljava/lang/String;", 0);
    }

    @Override
    public final String invoke(Integer resId) {
        // A null resId throws NullPointerException when it is unboxed.
        return ((Resources) this.receiver).getString(resId.intValue());
    }
}
