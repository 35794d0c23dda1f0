package app.media4;

/**
 * The values an XmpFileEditor found for one property name, one per schema that holds it (the
 * Xiaomi camera schema first, then Google's camera schema).
 */
public final class XmpPropertyValue {
    public final String[] values;

    public XmpPropertyValue(String[] values) {
        this.values = values;
    }

    /** The value at index as an int; NumberFormatException when it is not a number. */
    public int asInt(int index) {
        String value = values[index];
        if (value == null) {
            throw new NumberFormatException("null");
        }
        return Integer.parseInt(value.trim());
    }
}
