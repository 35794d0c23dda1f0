/*
 * Immutable set of three live-photo flags built from a boolean and a bit mask, with value-based
 * equals, hashCode and toString, so configs with the same flags compare equal and hash alike.
 */
package app.album.decode;

/**
 * 视图持有者配置 (不可变对象)
 */
public final class LivePhotoViewHolderConfig {

    // 配置变量: 是否支持实况照片的声音
    public final boolean supportLivePhotoSound;
    public final boolean supportLivePhotoMute;
    public final boolean supportLivePhotoSoftDecode;

    // Bit 1 of the mask forces sound on, bit 4 turns soft decoding on
    public LivePhotoViewHolderConfig(boolean supportLivePhotoSound, int mask) {
        // Bit 1 forces sound on regardless of the argument; for example mask 7 with false still
        // gives sound true.
        boolean sound = (mask & 1) != 0 ? true : supportLivePhotoSound;
        boolean softDecode = (mask & 4) != 0;
        this.supportLivePhotoSound = sound;
        // Mute is false for every instance, since both constructors end here.
        this.supportLivePhotoMute = false;
        this.supportLivePhotoSoftDecode = softDecode;
    }

    public LivePhotoViewHolderConfig() {
        // Mask 7 has bits 1 and 4 set, so the defaults are sound on, mute off and soft decoding
        // on.
        this(false, 7);
    }

    @Override
    public String toString() {
        return "LivePhotoViewHolderConfig(supportLivePhotoSound=" + supportLivePhotoSound + ", supportLivePhotoMute=" + supportLivePhotoMute + ", supportLivePhotoSoftDecode=" + supportLivePhotoSoftDecode + ')';
    }

    @Override
    public int hashCode() {
        // Combines the three flags in declaration order with the usual multiplier of 31, matching
        // the fields equals compares.
        int result = Boolean.hashCode(supportLivePhotoSound);
        result = result * 31 + Boolean.hashCode(supportLivePhotoMute);
        result = result * 31 + Boolean.hashCode(supportLivePhotoSoftDecode);
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LivePhotoViewHolderConfig)) return false;
        LivePhotoViewHolderConfig that = (LivePhotoViewHolderConfig) other;
        if (!(supportLivePhotoSound == that.supportLivePhotoSound)) return false;
        if (!(supportLivePhotoMute == that.supportLivePhotoMute)) return false;
        if (!(supportLivePhotoSoftDecode == that.supportLivePhotoSoftDecode)) return false;
        return true;
    }
}
