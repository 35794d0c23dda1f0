/*
 * At class load, builds one string holding all 256 Braille pattern characters, ordered by number
 * of raised dots from most to fewest and, within a dot count, by pattern bits from high to low;
 * RenderPreset.BRAILLE uses it as its pattern.
 */
package app.ascii;

import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntRange;

public final class BrailleCharsets {
    public static final int[] dotBitOrder = {1, 8, 2, 16, 4, 32, 64, 128};
    // All 256 Braille patterns (U+2800 + bits), those with the most raised dots first.
    public static final String brailleCharset;

    static {
        IntRange patternBits = new IntRange(0, 255);
        Comparator byDotCountDescending = new Comparator() {
            @Override
            public final int compare(Object first, Object second) {
                return Integer.compare(Integer.bitCount(((Number) second).intValue()), Integer.bitCount(((Number) first).intValue()));
            }
        };
        List sorted = CollectionsKt.sortedWith(patternBits, new Comparator() {
            @Override
            public final int compare(Object first, Object second) {
                int compare = byDotCountDescending.compare(first, second);
                // Ties in dot count fall back to descending pattern value, e.g. after 255 come the
                // seven-dot patterns 254, 253, 251, 247, ..., and 0 ends the list.
                return compare == 0
                        ? Integer.compare(((Number) second).intValue(), ((Number) first).intValue())
                        : compare;
            }
        });
        StringBuilder sb2 = new StringBuilder(256);
        for (Number number : (List<Number>) sorted) {
            sb2.append((char) (number.intValue() + 10240));
        }
        brailleCharset = sb2.toString();
    }
}
