package app.scope;

import com.uber.autodispose.OutsideScopeException;
import com.uber.autodispose.lifecycle.LifecycleEndedException;
import com.uber.autodispose.lifecycle.LifecycleNotStartedException;

import io.reactivex.Completable;
import io.reactivex.Observable;

import io.reactivex.functions.Predicate;

public final class ScopeHelper {
    public static final NaturalComparator NATURAL_ORDER = new NaturalComparator(0);

    // Completes once the source emits the event that the current value maps to.
    public static Completable completeWhenScopeEnds(ScopeSource scopeSource) throws OutsideScopeException {

        Object value = scopeSource.getValue();
        Mapper mapper = scopeSource.getMapper();
        if (value == null) {
            throw new LifecycleNotStartedException();
        }

        Object apply;
        try {
            apply = mapper.apply(value);

        }
        catch (Exception e) {
            // If the lifecycle has already ended, the exception goes back to the caller.
            if (e instanceof LifecycleEndedException) {
                throw e;
            }

            // Any other mapping failure is returned wrapped, not thrown.
            return Completable.error(e);
        }

        Observable source = scopeSource.getSource();
        // A Comparable end event ends the scope at any event at or after it. Other end events go
        // to an equality test.
        if (((apply instanceof Comparable) ? NATURAL_ORDER : null) != null) {

            apply = new NotLessThanPredicate(NATURAL_ORDER, apply);
        }
        else {
            final Object end = apply;
            apply = (Predicate) event -> event.equals(end);
        }

        // skip(1) drops the first emission. ignoreElements discards items, so only termination
        // passes through.
        return  source.skip(1L).takeUntil((Predicate) apply).ignoreElements();
    }
}
