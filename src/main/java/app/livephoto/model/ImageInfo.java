/*
 * Mutable value holder describing one embedded image: its MIME type, a semantic label, a byte
 * offset and a size, with equality, hashing and text form derived from all four fields.
 */
package app.livephoto.model;

import app.hash.HashUtils;


import kotlin.jvm.internal.Intrinsics;

public final class ImageInfo {
    public String mime = null;
    public String semantic = null;
    public long offset = 0L;
    public long size = 0L;

    /**
     * The int argument is ignored; every field starts at null or zero, and callers assign the
     * fields directly.
     */
    public ImageInfo(int unused) {}

    public ImageInfo() {
        this(0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ImageInfo)) return false;
        ImageInfo o = (ImageInfo) other;
        if (!Intrinsics.areEqual(this.mime, o.mime)) return false;
        if (!Intrinsics.areEqual(this.semantic, o.semantic)) return false;
        if (this.offset != o.offset) return false;
        return this.size == o.size;
    }

    @Override
    public final int hashCode() {
        String m = this.mime;
        int h = (m == null ? 0 : m.hashCode()) * 31;
        String s = this.semantic;
        h = (h + (s == null ? 0 : s.hashCode())) * 31;
        // The offset is folded in through the shared helper, while size is added last with no
        // further multiplication by 31.
        h = HashUtils.hashLong(this.offset, h, 31);
        return Long.hashCode(this.size) + h;
    }

    @Override
    public final String toString() {
        return HashUtils.appendAndBuild(new StringBuilder("Image(\n")
                .append("            mime=").append(this.mime)
                .append(", semantic=").append(this.semantic)
                .append(", offset=").append(this.offset)
                .append(", size="), this.size, "\n            )");
    }
}
