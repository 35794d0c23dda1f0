package skin.attr;

/** One skinnable attribute value of a view: the resource id and its type name ("color", "drawable"). */
public final class AttrValue {

    public final int value;
    public final String type;

    public AttrValue(int value, String type) {
        this.value = value;
        this.type = type;
    }
}
