/*
 * Orders colour candidates from highest to lowest score by comparing the second argument's score
 * against the first's.
 */
package app.collage2;

import java.util.Comparator;


/**
 * 按得分降序比较颜色候选。
 */
public final class ScoreComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return Double.compare(((PaletteExtractor.ColorCandidate) second).score, ((PaletteExtractor.ColorCandidate) first).score);
    }
}
