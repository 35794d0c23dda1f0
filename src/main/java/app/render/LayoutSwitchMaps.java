/*
 * Maps each LayoutDirection constant to a fixed case number from 1 to 5, indexed by ordinal, so
 * switch statements stay stable even if the enum's constant order changes.
 */
package app.render;

import app.dots.LayoutDirection;

public final class LayoutSwitchMaps {

    public static final class LayoutDirectionMap {
        // Case index of each LayoutDirection, looked up by ordinal in switch statements.
        public static final int[] $SwitchMap$app$dots$LayoutDirection;

        static {
            // Sized to the enum's current constant count. Any constant not assigned below keeps 0,
            // which matches no numbered case.
            int[] cases = new int[LayoutDirection.values().length];
            // Each assignment is guarded separately, so a constant missing at runtime skips only
            // its own entry and the rest of the map is still built.
            try {
                cases[LayoutDirection.LEFT_RIGHT.ordinal()] = 1;
            } catch (NoSuchFieldError e) {}
            try {
                cases[LayoutDirection.RIGHT_LEFT.ordinal()] = 2;
            } catch (NoSuchFieldError e) {}
            try {
                cases[LayoutDirection.TOP_BOTTOM.ordinal()] = 3;
            } catch (NoSuchFieldError e) {}
            try {
                cases[LayoutDirection.BOTTOM_TOP.ordinal()] = 4;
            } catch (NoSuchFieldError e) {}
            try {
                cases[LayoutDirection.CENTER.ordinal()] = 5;
            } catch (NoSuchFieldError e) {}
            $SwitchMap$app$dots$LayoutDirection = cases;
        }
    }
}
