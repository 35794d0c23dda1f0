/*
 * Builds a fixed table from each ShapeType constant's ordinal to a case number from 1 to 62. A
 * switch over the table's entry handles a shape by these stable numbers and does not depend on the
 * order in which the enum declares its constants. Each assignment has its own guard. If a listed
 * constant is missing from ShapeType at run time, only that entry is skipped, and class
 * initialisation does not fail. Constants not listed keep the value 0, so no numbered case matches
 * them.
 */
package com.soltarex.collage.ui.panel;

import model.ShapeType;

// Maps ShapeType ordinals to switch case numbers
public final class ShapeSwitchMap {
    /**
     * Indexed by ShapeType.ordinal(). Example: map[CIRCLE.ordinal()] is 37, so a case 37 handles
     * CIRCLE wherever CIRCLE sits in the enum.
     */
    public static final int[] $SwitchMap$model$ShapeType;

    static {
        // The array has one slot per constant, so every ordinal is a valid index, and each slot
        // starts at 0 until it is assigned below.
        int[] map = new int[ShapeType.values().length];
        // Each lookup has its own try, so a NoSuchFieldError for one constant does not stop the
        // assignments after it.
        try {
            // The FIGMA numbers follow the order listed here, not the digits in the names:
            // FIGMA_10 gets 1, FIGMA_11 gets 2, FIGMA_21 gets 3, and FIGMA_01 gets 4.
            map[ShapeType.FIGMA_10.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ShapeType.FIGMA_11.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[ShapeType.FIGMA_21.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[ShapeType.FIGMA_01.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[ShapeType.FIGMA_02.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[ShapeType.FIGMA_03.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[ShapeType.FIGMA_04.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            map[ShapeType.FIGMA_05.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            map[ShapeType.FIGMA_06.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            map[ShapeType.FIGMA_07.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            map[ShapeType.FIGMA_08.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            map[ShapeType.FIGMA_09.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            // FIGMA_12 continues at 13 after FIGMA_09's 12, and FIGMA_22 later takes 22 because
            // FIGMA_21 was numbered near the start.
            map[ShapeType.FIGMA_12.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            map[ShapeType.FIGMA_13.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            map[ShapeType.FIGMA_14.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            map[ShapeType.FIGMA_15.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            map[ShapeType.FIGMA_16.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            map[ShapeType.FIGMA_17.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            map[ShapeType.FIGMA_18.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            map[ShapeType.FIGMA_19.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            map[ShapeType.FIGMA_20.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            map[ShapeType.FIGMA_22.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            map[ShapeType.FIGMA_23.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            map[ShapeType.FIGMA_24.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            map[ShapeType.FIGMA_25.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            map[ShapeType.FIGMA_26.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            map[ShapeType.FIGMA_27.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            map[ShapeType.FIGMA_28.ordinal()] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            map[ShapeType.FIGMA_29.ordinal()] = 29;
        } catch (NoSuchFieldError e) {}
        try {
            map[ShapeType.FIGMA_30.ordinal()] = 30;
        } catch (NoSuchFieldError e) {}
        try {
            map[ShapeType.FIGMA_31.ordinal()] = 31;
        } catch (NoSuchFieldError e) {}
        try {
            map[ShapeType.FIGMA_32.ordinal()] = 32;
        } catch (NoSuchFieldError e) {}
        try {
            map[ShapeType.FIGMA_33.ordinal()] = 33;
        } catch (NoSuchFieldError e) {}
        try {
            map[ShapeType.FIGMA_34.ordinal()] = 34;
        } catch (NoSuchFieldError e) {}
        try {
            // The named shapes start at 35, right after FIGMA_34's 34; together with the 34 FIGMA
            // shapes they use all numbers up to 62.
            map[ShapeType.SQUARE.ordinal()] = 35;
        } catch (NoSuchFieldError e) {}
        try {
            map[ShapeType.ROUNDED_RECTANGLE.ordinal()] = 36;
        } catch (NoSuchFieldError e) {}
        try {
            map[ShapeType.CIRCLE.ordinal()] = 37;
        } catch (NoSuchFieldError e) {}
        try {
            map[ShapeType.TRIANGLE.ordinal()] = 38;
        } catch (NoSuchFieldError e) {}
        try {
            map[ShapeType.OVAL.ordinal()] = 39;
        } catch (NoSuchFieldError e) {}
        try {
            map[ShapeType.HEART.ordinal()] = 40;
        } catch (NoSuchFieldError e) {}
        try {
            map[ShapeType.ARCH.ordinal()] = 41;
        } catch (NoSuchFieldError e) {}
        try {
            map[ShapeType.SPEECH_BUBBLE.ordinal()] = 42;
        } catch (NoSuchFieldError e) {}
        try {
            map[ShapeType.ARROW.ordinal()] = 43;
        } catch (NoSuchFieldError e) {}
        try {
            map[ShapeType.FIVE_POINT_STAR.ordinal()] = 44;
        } catch (NoSuchFieldError e) {}
        try {
            map[ShapeType.BURST.ordinal()] = 45;
        } catch (NoSuchFieldError e) {}
        try {
            map[ShapeType.FLOWER.ordinal()] = 46;
        } catch (NoSuchFieldError e) {}
        try {
            map[ShapeType.LIGHTNING.ordinal()] = 47;
        } catch (NoSuchFieldError e) {}
        try {
            map[ShapeType.CLOUD.ordinal()] = 48;
        } catch (NoSuchFieldError e) {}
        try {
            map[ShapeType.WAVY_CIRCLE.ordinal()] = 49;
        } catch (NoSuchFieldError e) {}
        try {
            map[ShapeType.RIBBON.ordinal()] = 50;
        } catch (NoSuchFieldError e) {}
        try {
            map[ShapeType.FOUR_POINT_SPARKLE.ordinal()] = 51;
        } catch (NoSuchFieldError e) {}
        try {
            map[ShapeType.WAVY_LINE.ordinal()] = 52;
        } catch (NoSuchFieldError e) {}
        try {
            map[ShapeType.EXCLAMATION_MARK.ordinal()] = 53;
        } catch (NoSuchFieldError e) {}
        try {
            map[ShapeType.QUESTION_MARK.ordinal()] = 54;
        } catch (NoSuchFieldError e) {}
        try {
            map[ShapeType.INVERTED_TRIANGLE.ordinal()] = 55;
        } catch (NoSuchFieldError e) {}
        try {
            map[ShapeType.DIAMOND.ordinal()] = 56;
        } catch (NoSuchFieldError e) {}
        try {
            map[ShapeType.PENTAGON.ordinal()] = 57;
        } catch (NoSuchFieldError e) {}
        try {
            map[ShapeType.HEXAGON.ordinal()] = 58;
        } catch (NoSuchFieldError e) {}
        try {
            map[ShapeType.RIGHT_TRIANGLE.ordinal()] = 59;
        } catch (NoSuchFieldError e) {}
        try {
            map[ShapeType.SKEWED_DIAMOND.ordinal()] = 60;
        } catch (NoSuchFieldError e) {}
        try {
            map[ShapeType.SPARKLE_STAR.ordinal()] = 61;
        } catch (NoSuchFieldError e) {}
        try {
            // STAR takes the last number, 62. Adding a new shape means giving it 63 here and
            // adding a case for it in each switch that uses the table.
            map[ShapeType.STAR.ordinal()] = 62;
        } catch (NoSuchFieldError e) {}
        // The table is assigned to the field only after it is fully filled.
        $SwitchMap$model$ShapeType = map;
    }
}
