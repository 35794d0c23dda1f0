/*
 * The three music services the link detector recognises, each with a display name for the UI.
 * getEntries exposes them as an EnumEntries list built from values().
 */
package app.music.imports;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MusicSource {
    APPLE_MUSIC("Apple Music"),
    QQ_MUSIC("QQ 音乐"),
    NETEASE_MUSIC("网易云音乐");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String displayName;

    MusicSource(String str) {
        this.displayName = str;
    }

    public static EnumEntries<MusicSource> getEntries() {
        return $ENTRIES;
    }

    public final String getDisplayName() {
        return this.displayName;
    }
}
