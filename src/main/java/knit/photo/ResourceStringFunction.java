/*
 * Function1 that looks up a string resource id in the wrapped Resources. The boxed id must not be
 * null, because it is unboxed before getString.
 */
package knit.photo;

import android.content.res.Resources;

import kotlin.jvm.functions.Function1;


public final class ResourceStringFunction implements Function1<Integer, String> {
    public final Object receiver;

    public ResourceStringFunction(Resources resources) {
        this.receiver = resources;
    }

    @Override
    public final String invoke(Integer resId) {
        return ((Resources) this.receiver).getString(resId.intValue());
    }
}
