/*
 * Passes an item when the comparator ranks it equal to or after the stored value; with natural
 * order and a stored 3, items 3 and 5 pass while 2 fails.
 */
package app.scope;

import java.util.Comparator;

import io.reactivex.functions.Predicate;

public final class NotLessThanPredicate implements Predicate {
    public final Comparator comparator;
    public final Object value;

    public NotLessThanPredicate(NaturalComparator naturalComparator, Object obj) {
        this.comparator = naturalComparator;
        this.value = obj;
    }

    @Override // io.reactivex.functions.Predicate
    public final boolean test(Object obj) {
        return this.comparator.compare(obj, this.value) >= 0;
    }
}
