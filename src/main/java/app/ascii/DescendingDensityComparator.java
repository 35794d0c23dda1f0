package app.ascii;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Orders StarCandidate values by score, highest first; any other type throws ClassCastException.
 */
public final class DescendingDensityComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compare(((AsciiImageRenderer.StarCandidate) second).score, ((AsciiImageRenderer.StarCandidate) first).score);
    }
}
