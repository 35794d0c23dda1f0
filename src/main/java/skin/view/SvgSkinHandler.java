/*
 * Base for handlers that recolor vector drawables from a view's svg tag. parseSvgAttrs turns the
 * tag into a map from tag names to theme attribute ids, and readAttrId reads that map, returning
 * -1 for absent names.
 */
package skin.view;

import android.content.res.Resources;
import android.view.View;

import com.lorvodex.xhstheme.R;

import java.util.HashMap;

import skin.attr.AttrValue;
import skin.util.SkinLogger;

public abstract class SvgSkinHandler implements SkinHandler{

    public static final String[] EMPTY_TAGS = new String[0];

    // Returns -1 when the attribute is missing
    public static int readAttrId(String attrName, HashMap<String, Integer> attrs) {
        try {
            // A missing key returns null, and unboxing that null throws, which the catch turns
            // into -1. A null map also ends up as -1.
            return attrs.get(attrName);
        } catch (Exception e) {
            return -1;
        }
    }

    // Parses the view's svg tag, formatted as "name:attr|name:attr", into attribute ids
    public static HashMap<String, Integer> parseSvgAttrs(View view, AttrValue attrValue) {
        // Returns null for non-drawable values, so callers must treat null the same as an empty
        // map.
        if(view == null || !"drawable".equals(attrValue.type)){
            return null;
        }

        HashMap<String, Integer> svgAttrs = new HashMap<String, Integer>();
        String tagValueString = (String)view.getTag(R.id.xhs_theme_skin_svg_data);
        // For example, "a:b|c|d:e:f" splits into three entries. "c" and "d:e:f" do not split into
        // exactly two parts, so they are skipped.
        String[] tags = tagValueString == null || tagValueString.isEmpty() ? EMPTY_TAGS : tagValueString.split("\\|");
        for(String tag: tags) {
            String[] splited = tag.split(":");

            if(splited.length != 2){
                continue;
            }

            String tagAttrName = splited[0].trim();
            boolean isInvalidAttrName = tagAttrName == null || tagAttrName.length() == 0;
            if(isInvalidAttrName){
                continue;
            }
            String tagAttrValue = splited[1].trim();
            Resources res = view.getContext().getResources();
            // Attribute names are resolved in the app's own package. A result of 0 means the name
            // is unknown, so it is logged and left out of the map.
            int value = res.getIdentifier(tagAttrValue, "attr", view.getContext().getPackageName());

            if (value == 0) {
                SkinLogger.log("SkinSVGAttrHandler", "Failed to get attr id from name: " + splited[1]);
            } else {
                svgAttrs.put(tagAttrName, value);
            }
        }
        return svgAttrs;
    }
}
