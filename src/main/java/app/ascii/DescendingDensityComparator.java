/*
 * Sorts AsciiImageRenderer.StarCandidate objects by getScore, highest first; any other element
 * type throws ClassCastException.
 */
package app.ascii;

import java.util.Comparator;

public final class DescendingDensityComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        return Long.compare(((AsciiImageRenderer.StarCandidate) second).getScore(), ((AsciiImageRenderer.StarCandidate) first).getScore());
    }
}
