/*
 * RoundCorner holds twelve attribute IDs, and each RoundCorner_* constant is an index into that
 * array, from 0 to 11 in name order.
 */
package com.soltarex.album;

public final class R$styleable {
    public static final int[] RoundCorner;
    public static final int RoundCorner_rBottomLeftRadius = 0;
    public static final int RoundCorner_rBottomRadius = 1;
    public static final int RoundCorner_rBottomRightRadius = 2;
    public static final int RoundCorner_rLeftRadius = 3;
    public static final int RoundCorner_rNewLayer = 4;
    public static final int RoundCorner_rRadius = 5;
    public static final int RoundCorner_rRightRadius = 6;
    public static final int RoundCorner_rStrokeColor = 7;
    public static final int RoundCorner_rStrokeWidth = 8;
    public static final int RoundCorner_rTopLeftRadius = 9;
    public static final int RoundCorner_rTopRadius = 10;
    public static final int RoundCorner_rTopRightRadius = 11;

    static {
        // Filled once in the static block; RoundCorner_rRadius = 5 selects RoundCorner[5], which
        // is 2130969556. The array reference is final but its entries are not, so every reader
        // shares one writable array.
        RoundCorner = new int[]{2130969551, 2130969552, 2130969553, 2130969554, 2130969555, 2130969556, 2130969557,
                2130969558, 2130969559, 2130969560, 2130969561, 2130969562};
    }
}
