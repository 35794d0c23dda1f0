/*
 * Immutable value describing one music sticker: its position index, drawable resource id and kind.
 * Equality and hashing use all three fields, so two instances built from the same values compare
 * equal and can serve as map keys or set members.
 */
package app.sticker;

/**
 * 音乐贴纸资源
 */
public final class MusicStickerAsset {
    public final int drawableRes;
    public final StickerKind kind;
    public final int index;

    public MusicStickerAsset(int idx, int res, StickerKind kind) {
        this.index = idx;
        this.drawableRes = res;
        this.kind = kind;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MusicStickerAsset)) {
            return false;
        }
        MusicStickerAsset other = (MusicStickerAsset) o;
        if (this.index != other.index) {
            return false;
        }
        if (this.drawableRes != other.drawableRes) {
            return false;
        }
        // Kind is an enum, so an identity comparison gives the same answer as equals.
        return this.kind == other.kind;
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(this.index) * 31;
        int combined = app.hash.HashUtils.combine(this.drawableRes, result, 31);
        return this.kind.hashCode() + combined;
    }

    @Override
    public final String toString() {
        return "MusicStickerAsset(index=" + this.index + ", drawableRes=" + this.drawableRes + ", kind=" + this.kind + ")";
    }
}
