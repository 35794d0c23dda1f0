/*
 * Two sticker kinds; getEntries returns the constants as a list built once from values() at class
 * initialization.
 */
package app.sticker;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * 贴纸类型
 */
public enum StickerKind {
    SINGLE,      // 单体贴纸
    COMBO;       // 组合贴纸

    private static final EnumEntries<StickerKind> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<StickerKind> getEntries() {
        return $ENTRIES;
    }

}
