/*
 * Holds a fixed list of eight single-kind music stickers, indexed 0 to 7 in the same order as
 * their drawable resources. It maps a possibly out-of-range index to a drawable id by clamping the
 * index to the list bounds.
 */
package app.sticker;

import com.soltarex.music2.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.ranges.IntRange;
import kotlin.collections.CollectionsKt;


/**
 * 音乐贴纸目录
 */
public final class MusicStickerCatalog {
    /**
     * Each asset's index field equals its position here; getDrawableRes looks assets up by list
     * position, not by that field.
     */
    public static final List<MusicStickerAsset> stickers = CollectionsKt.listOf(
            new MusicStickerAsset(0, R.drawable.ic_music_sticker_1, StickerKind.SINGLE),
            new MusicStickerAsset(1, R.drawable.ic_music_sticker_2, StickerKind.SINGLE),
            new MusicStickerAsset(2, R.drawable.ic_music_sticker_3, StickerKind.SINGLE),
            new MusicStickerAsset(3, R.drawable.ic_music_sticker_4, StickerKind.SINGLE),
            new MusicStickerAsset(4, R.drawable.ic_music_sticker_5, StickerKind.SINGLE),
            new MusicStickerAsset(5, R.drawable.ic_music_sticker_6, StickerKind.SINGLE),
            new MusicStickerAsset(6, R.drawable.ic_music_sticker_7, StickerKind.SINGLE),
            new MusicStickerAsset(7, R.drawable.ic_music_sticker_8, StickerKind.SINGLE)
    );

    static {
        // 收集贴纸资源 ID 并排序（结果未被保存）
        ArrayList<Integer> resIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(stickers, 10));
        for (MusicStickerAsset asset : stickers) {
            resIds.add(asset.drawableRes);
        }
        CollectionsKt.sort(resIds);
    }

    /**
     * 按下标取贴纸的 drawableRes，下标会被限制在有效范围内
     */
    public static int getDrawableRes(int index) {
        List<MusicStickerAsset> list = MusicStickerCatalog.stickers;
        IntRange range = CollectionsKt.getIndices(list);
        // getIndices yields an IntRange, which is not a floating-point range, so the else branch
        // is the one that runs.
        if ((Object) range instanceof ClosedFloatingPointRange) {
            index = ((Number) kotlin.ranges.RangesKt.coerceIn((Comparable) Integer.valueOf(index), (ClosedFloatingPointRange) (Object) range)).intValue();
        } else {
            // Clamps by hand: with eight entries the range is 0..7, so index -3 becomes 0, 10
            // becomes 7 and 4 stays 4; an empty list would throw instead.
            if (range.isEmpty()) {
                throw new IllegalArgumentException("Cannot coerce value to an empty range: " + range + ".");
            }
            if (index < ((Number) range.getStart()).intValue()) {
                index = ((Number) range.getStart()).intValue();
            } else if (index > ((Number) range.getEndInclusive()).intValue()) {
                index = ((Number) range.getEndInclusive()).intValue();
            }
        }
        return list.get(index).drawableRes;
    }
}
