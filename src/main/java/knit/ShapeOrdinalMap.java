/*
 * Maps enum ordinals to small case numbers for switch statements over ShapeMask.Type and
 * KnitTexture. Constants that are not listed keep the array default 0, so a switch on them takes
 * its default branch. Each entry is filled in its own try block, so an entry that cannot be
 * resolved at run time stays 0 without stopping the rest.
 */
package knit;

import app.knit2.KnitTexture;
import app.shape.ShapeMask;

/**
 * 枚举 ordinal 到 switch 分支下标的映射表。
 */
public final class ShapeOrdinalMap {

    public static final int[] $SwitchMap$app$shape$ShapeMask$Type;
    public static final int[] $SwitchMap$app$knit2$KnitTexture;

    static {
        // Sizing the array by values().length means every ordinal has a slot.
        int[] shapeTypes = new int[ShapeMask.Type.values().length];
        try {
            shapeTypes[ShapeMask.Type.ELLIPSE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$shape$ShapeMask$Type = shapeTypes;
        int[] textures = new int[KnitTexture.values().length];
        try {
            textures[KnitTexture.LACE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            textures[KnitTexture.WHITE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            textures[KnitTexture.KNIT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$knit2$KnitTexture = textures;
    }

}
