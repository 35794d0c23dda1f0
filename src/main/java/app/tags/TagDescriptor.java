/*
 * Pairs a tag number with its TagTable and renders them as the bracketed table name, the tag's
 * name and a description of its stored value.
 */
package app.tags;

import app.ascii.sticker.EditorHelpers;

import java.lang.reflect.Array;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public final class TagDescriptor {
    public final int tag;
    public final TagTable table;

    public TagDescriptor(int tag, TagTable table) {
        this.tag = tag;
        this.table = table;
    }

    @Override
    public final String toString() {
        String description;
        TagTable tagTable = this.table;
        TagTable valueTable = (TagTable) tagTable.formatter.table;
        HashMap<Integer, Object> map = valueTable.values;
        int i = this.tag;
        Object obj = map.get(Integer.valueOf(i));
        if (obj == null) {
            description = null;
        } else {
            int length;
            // Arrays longer than 16 elements are shown only by length, such as [40 values];
            // shorter arrays and non-date values go to the value table's getString.
            if (obj.getClass().isArray() && (length = Array.getLength(obj)) > 16) {
                description = String.format("[%d values]", Integer.valueOf(length));
            } else if (obj instanceof Date) {
                SimpleDateFormat dateFormat = new SimpleDateFormat("EEE MMM dd HH:mm:ss Z yyyy");
                // Inserts a colon into the zone offset, so +0530 followed by the year reads
                // +05:30.
                description = dateFormat.format((Date) obj).replaceAll("([0-9]{2} [^ ]+)$", ":$1");
            } else {
                description = valueTable.getString(i);
            }
        }
        if (description == null) {
            // Falls back to the tag table's own text when there is no stored value or getString
            // gives null.
            description = tagTable.getString(i) + " (unable to formulate description)";
        }
        StringBuilder sb = new StringBuilder("[").append(tagTable.getName()).append("] ");
        HashMap<Integer, String> tagNames = tagTable.getTagNameMap();
        String tagName;
        if (!tagNames.containsKey(i)) {
            // Unnamed tags are shown by their hex code, padded to four digits
            String hex;
            // Left-pads the lowercase hex with zeros to four digits, so tag 0x10F becomes 010f;
            // longer codes stay as they are.
            for (hex = Integer.toHexString(i); hex.length() < 4; hex = "0".concat(hex)) {
            }
            tagName = EditorHelpers.concat("Unknown tag (0x", hex, ")");
        } else {
            tagName = tagNames.get(i);
        }
        return sb.append(tagName).append(" - ").append(description).toString();
    }
}
