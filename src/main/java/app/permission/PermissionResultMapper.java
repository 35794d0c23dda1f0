/*
 * Reduces a buffered list of PermissionResult values to one Boolean Observable, as the last step
 * of PermissionTransformer.
 */
package app.permission;

import java.util.Iterator;
import java.util.List;

import io.reactivex.Observable;

import io.reactivex.functions.Function;

public final class PermissionResultMapper<T, R> implements Function {
    public static final PermissionResultMapper INSTANCE = new PermissionResultMapper<>();
    
    // True only if every result is granted; an empty list emits nothing.
    @Override
    public final Object apply(Object obj) {
        List<PermissionResult> it = (List<PermissionResult>) obj;
        if (!it.isEmpty()) {
            Iterator<PermissionResult> iterator = it.iterator();
            // Stops at the first denied entry: for granted, denied, granted it emits FALSE after
            // checking the second entry.
            do {
                if (!iterator.hasNext()) {
                    return Observable.just(Boolean.TRUE);
                }
            } while (iterator.next().granted);
            return Observable.just(Boolean.FALSE);
        }
        return Observable.empty();
    }
}
