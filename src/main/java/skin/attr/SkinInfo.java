package skin.attr;

/** A skin: its index and the suffix its resources carry ("" for the default skin). */
public final class SkinInfo {

    private final int skin_index;
    private final String skin_suffix;

    public SkinInfo(int skinIndex, String skinSuffix) {
        this.skin_index = skinIndex;
        this.skin_suffix = skinSuffix;
    }

    public int getSkin_index() {
        return skin_index;
    }

    public String getSkin_suffix() {
        return skin_suffix;
    }
}
