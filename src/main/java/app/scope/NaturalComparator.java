/*
 * Compares two objects by their own ordering: kind 0 casts both to Comparable, any other kind
 * casts both to String, so a value of another type throws ClassCastException.
 */
package app.scope;

import java.util.Comparator;

public final class NaturalComparator implements Comparator {
    public final int kind;

    public NaturalComparator(int i) {
        this.kind = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return ((Comparable) obj).compareTo((Comparable) obj2);
            default:
                return ((String) obj).compareTo((String) obj2);
        }
    }
}
