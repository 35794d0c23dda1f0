/*
 * Applies a skin value to a view's background by one of three routes: a solid color, a skin
 * drawable, or a vector drawable whose paths are recolored. A resolved color is used when it is
 * negative but not -1 and the value type is not "drawable". Otherwise the svg tag parsed by
 * parseSvgAttrs decides between the plain drawable lookup and the vector route. Both drawable
 * routes hand failures to SkinFallback along with the attribute name.
 */
package skin.view;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.lorvodex.xhstheme.skin.svg.XYThemeVectorDrawable;

import java.util.HashMap;

import skin.attr.AttrValue;
import skin.attr.SkinInfo;
import skin.core.ThemeManager;
import skin.res.SkinResources;
import skin.util.SkinFallback;

/**
 * changeSkin By main theme
 *
 */
public final class BackgroundSkinHandler extends SvgSkinHandler {

    @Override
    public final void apply(ThemeManager themeManager, final View view, String attrName, final AttrValue attrValue) {
        int color = SkinResources.getColor(attrValue.value, themeManager.skinInfo.getSkin_suffix(), view.getContext());
        // A negative int here is an ARGB color whose alpha is 0x80 or more, e.g. opaque black
        // 0xFF000000. The value -1 is treated throughout as "no color", so it is excluded and the
        // drawable routes are tried instead.
        if(color < 0 && color != -1 && !"drawable".equals(attrValue.type)){
            view.setBackgroundColor(color);
            return;
        }

        final HashMap<String, Integer> svgAttrs = parseSvgAttrs(view, attrValue);
        final SkinInfo skinInfo = themeManager.skinInfo;

        // A null map means the value type is not "drawable"; an empty map means the view's svg tag
        // gave no resolvable entries. Either way, the skin drawable lookup is used.
        if(svgAttrs == null || svgAttrs.isEmpty()) {
            //Old Logic
            Drawable drawable = SkinResources.getSkinDrawable(attrValue.value, skinInfo.getSkin_suffix(), view.getContext());
            if (drawable != null) {
                view.setBackground(drawable);
                view.invalidate();
            } else {
                SkinFallback.fallback(view, attrName);
            }
        } else {
            //SVG Logic
            final int def = attrValue.value;
            final int colorFill = readAttrId("xhs_theme_svg_fill_color", svgAttrs);
            final int colorFillInDark = readAttrId("xhs_theme_svg_fill_color_night", svgAttrs);
            final int colorStroke = readAttrId("xhs_theme_svg_stroke_color", svgAttrs);
            final int colorStrokeInDark = readAttrId("xhs_theme_svg_stroke_color_night", svgAttrs);
            final int strokeWidth = readAttrId("xhs_theme_svg_stroke_width", svgAttrs);
            String suffix = skinInfo.getSkin_suffix();
            // With a -1 resource id nothing is set and no fallback runs, so the view keeps its
            // current background.
            if(def != -1) {
                try {
                    XYThemeVectorDrawable drawable = XYThemeVectorDrawable.create(view.getContext().getResources(), def);
                    drawable.allowCaching = false;
                    // The drawable is installed before its paths are edited, so an exception in
                    // the loop below can leave it in place with only some paths recolored.
                    view.setBackground(drawable);

                    // Paths are looked up by the names path1 to path9. The loop stops at the first
                    // missing name, so with path1 and path3 present, path3 is never reached.
                    for (int i = 1; i< 10; i++){

                        String pathReflectField = "path" + i;
                        XYThemeVectorDrawable.PathState pathState = (XYThemeVectorDrawable.PathState) drawable.vectorState.pathRenderer.targetsMap.get(pathReflectField);
                        if(pathState != null && colorFill != -1){
                            // The night id is chosen only when a skin suffix is set and the tag
                            // supplied a night color. With an empty suffix, the day fill id is
                            // always used.
                            pathState.fillColor = TextUtils.isEmpty(suffix) || colorFillInDark == -1 ?
                                    SkinResources.getColor(colorFill, suffix, view.getContext()) :
                                    SkinResources.getColor(colorFillInDark, suffix, view.getContext());
                        }

                        if(pathState != null && colorStroke != -1){
                            pathState.strokeColor = TextUtils.isEmpty(suffix) || colorStrokeInDark == -1 ?
                                    SkinResources.getColor(colorStroke, suffix, view.getContext()) :
                                    SkinResources.getColor(colorStrokeInDark, suffix, view.getContext());
                        }
                        // The stroke width id is read as a dimension in pixels, scaled by the
                        // view's display metrics.
                        if(pathState != null && strokeWidth != -1){
                            pathState.strokeWidth = view.getContext().getResources().getDimension(strokeWidth);
                        }
                        if(pathState == null){
                            break;
                        }
                    }

                } catch (Exception e) {
                    // This also catches a failed create or a ClassCastException from a target that
                    // is not a PathState.
                    SkinFallback.fallback(view, attrName);

                }
            }
        }
    }


}
