/*
 * Lists the element shapes and gives each the content insets it uses. It also fixes the order in
 * which repeated taps step through the shapes.
 */
package app.collage4;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

public enum ElementShape {
    RECTANGLE, CIRCLE, HEART, STAR, SMOOTH_STAR, JAGGED_STAR, WAVY_CIRCLE;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion();
    // Order in which repeated taps step through the shapes.
    public static final List<ElementShape> TAP_CYCLE_ORDER = CollectionsKt.listOf(new ElementShape[]{HEART, STAR, SMOOTH_STAR, JAGGED_STAR,
            WAVY_CIRCLE, CIRCLE, RECTANGLE});

    public static kotlin.enums.EnumEntries<ElementShape> getEntries() {
        return $ENTRIES;
    }

    public final CollageContentInsets contentInsets() {
        // Cases follow declaration order, from 0 RECTANGLE to 6 WAVY_CIRCLE, so reordering the
        // constants changes which insets each shape gets. Rectangle, circle and wavy circle get
        // none.
        switch (ordinal()) {
            case 0:
            case 1:
            case 6:
                return CollageContentInsets.EMPTY;
            case 2:
                return new CollageContentInsets(HEART_INSET_X, HEART_INSET_TOP, HEART_INSET_X, HEART_INSET_BOTTOM);
            case 3:
            case 4:
                return new CollageContentInsets(STAR10_INSET_X, 0.0f, STAR10_INSET_X, STAR5_INSET_BOTTOM);
            // JAGGED_STAR keeps only the side insets, without the bottom inset used by STAR and
            // SMOOTH_STAR.
            case 5:
                return new CollageContentInsets(STAR10_INSET_X, 0.0f, STAR10_INSET_X, 0.0f);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public final boolean isLastInTapCycle() {
        return this == kotlin.collections.CollectionsKt.last(TAP_CYCLE_ORDER);
    }

    /**
     * WAVY_CIRCLE at index 4 gives CIRCLE, and RECTANGLE at index 6 wraps to (6 + 1) % 7 = 0,
     * which is HEART. All seven constants are listed, so the fallback to the first entry is
     * reached only by a constant left out of the list.
     */
    public final ElementShape nextInTapCycle() {
        int index = TAP_CYCLE_ORDER.indexOf(this);
        if (index < 0) {
            return kotlin.collections.CollectionsKt.first(TAP_CYCLE_ORDER);
        }
        return TAP_CYCLE_ORDER.get((index + 1) % TAP_CYCLE_ORDER.size());
    }

    private static final float HEART_INSET_BOTTOM = 0.0f;
    private static final float HEART_INSET_TOP = 0.21f;
    private static final float HEART_INSET_X = 0.125f;
    private static final float STAR10_INSET_X = 0.024f;
    private static final float STAR5_INSET_BOTTOM = 0.095f;
    private static final float STAR5_INSET_TOP = 0.0f;
    private static final float STAR5_INSET_X = 0.024f;

    public static final class Companion {
    }
}
