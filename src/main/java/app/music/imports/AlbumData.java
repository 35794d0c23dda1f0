/*
 * Value holder for an album's id, name and singer name, any of which may be null. Equality, hash
 * and text form are all built from the three fields.
 */
package app.music.imports;

import app.ascii.sticker.EditorHelpers;

import kotlin.jvm.internal.Intrinsics;

/**
 * Album id, name and singer name.
 */
public final class AlbumData {
    public final String mid;
    public final String name;
    public final String singerName;

    public AlbumData(String mid, String name, String singerName) {
        this.mid = mid;
        this.name = name;
        this.singerName = singerName;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AlbumData)) return false;
        AlbumData albumData = (AlbumData) other;
        // areEqual is null-safe, so two null fields count as equal and a null never throws here.
        if (!Intrinsics.areEqual(this.mid, albumData.mid)) return false;
        if (!Intrinsics.areEqual(this.name, albumData.name)) return false;
        if (!Intrinsics.areEqual(this.singerName, albumData.singerName)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.mid;
        // Each null field adds 0, and the total is multiplied by 31 between fields. For example,
        // mid "a" (hash 97) with the other two fields null gives 97 × 31 × 31 = 93217.
        int hash = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.name;
        int hash2 = (hash + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.singerName;
        return hash2 + (str3 != null ? str3.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AlbumData(mid=");
        sb.append(this.mid);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", singerName=");
        return EditorHelpers.appendTwoAndBuild(sb, this.singerName, ")");
    }
}
