package app.dots;

import java.util.LinkedHashSet;
import java.util.Set;

/** Colours for text-mode dots (cycled by dot index) and the snowflake stamp's cells on a 13 x 13 grid. */
public final class ColorPalette {
    public static final int[] colors = {
            0xFFE53935, 0xFFFB8C00, 0xFFFDD835, 0xFF43A047, 0xFF00ACC1, 0xFF1E88E5, 0xFF8E24AA, 0xFFD81B60,
    };

    /** [row, col] cells: the two axes, the two diagonals and a pair of side branches near each arm's tip. */
    public static final int[][] gridCells;

    static {
        Set<Integer> cells = new LinkedHashSet<>();
        for (int i = 0; i < 13; i++) {
            cells.add(i * 13 + 6);
            cells.add(6 * 13 + i);
        }
        for (int i = 2; i <= 10; i++) {
            cells.add(i * 13 + i);
            cells.add(i * 13 + (12 - i));
        }
        int[][] branches = {{1, 5}, {1, 7}, {11, 5}, {11, 7}, {5, 1}, {7, 1}, {5, 11}, {7, 11}};
        for (int[] b : branches) {
            cells.add(b[0] * 13 + b[1]);
        }
        gridCells = new int[cells.size()][];
        int n = 0;
        for (int cell : cells) {
            gridCells[n++] = new int[]{cell / 13, cell % 13};
        }
    }

    private ColorPalette() {
    }
}
