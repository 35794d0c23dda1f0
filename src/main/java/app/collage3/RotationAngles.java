/*
 * Holds the four quarter-turn angles in degrees, in ascending order.
 */
package app.collage3;

import java.util.List;

import s2.CollectionUtils;

public final class RotationAngles {
    public static final List<Float> angles = CollectionUtils.listOf(Float.valueOf(0f), Float.valueOf(90f), Float.valueOf(180f), Float.valueOf(270f));

}
