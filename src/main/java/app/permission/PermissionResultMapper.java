package app.permission;

import java.util.Iterator;
import java.util.List;

import ug.l;

import yg.n;

/**
 * Reduces each batch of results to a single Boolean.
 */
public final class PermissionResultMapper<T, R> implements n {
    public static final PermissionResultMapper INSTANCE = new PermissionResultMapper<>();
    
    // True only if every result is granted; an empty list emits nothing.
    @Override
    public final Object apply(Object obj) {
        List<PermissionResult> it = (List<PermissionResult>) obj;
        if (!it.isEmpty()) {
            Iterator<PermissionResult> iterator = it.iterator();
            do {
                if (!iterator.hasNext()) {
                    return l.just(Boolean.TRUE);
                }
            } while (iterator.next().granted);
            return l.just(Boolean.FALSE);
        }
        return l.empty();
    }
}
