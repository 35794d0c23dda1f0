/*
 * Pairs a list of segmentation masks with a bitmap. The constructor stores the given ArrayList
 * reference as is, so later changes to that list show through masks.
 */
package segmentation;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片分割结果数据类。
 * 包含结果列表和对应的 Bitmap。
 */
public final class SegmentResult {

    /** 分割结果列表 */
    public final List masks;

    /** 结果 Bitmap */
    public final Bitmap bitmap;

    public SegmentResult(ArrayList masks, Bitmap bitmap) {
        this.masks = masks;
        this.bitmap = bitmap;
    }

}
