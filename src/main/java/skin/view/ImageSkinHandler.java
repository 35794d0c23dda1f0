/*
 * Applies a skin value to an ImageView's image by one of three routes: a solid color, a drawable,
 * or a vector drawable whose paths are recolored. As in the background handler, a negative
 * non-(-1) color for a non-drawable value becomes a ColorDrawable. With no svg tag entries,
 * srcCompat values are loaded through AppCompatResources and may be swapped for a suffixed
 * resource in night mode; other attributes use the skin drawable lookup. Views that are not
 * ImageViews are skipped without fallback.
 */
package skin.view;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;

import com.lorvodex.xhstheme.skin.svg.XYThemeVectorDrawable;

import java.util.HashMap;

import skin.attr.AttrValue;
import skin.attr.SkinInfo;
import skin.core.NightMode;
import skin.core.ThemeManager;
import skin.res.SkinResources;
import skin.util.SkinFallback;

public final class ImageSkinHandler extends SvgSkinHandler{

    @Override
    public final void apply(ThemeManager themeManager, View view, String attrName, final AttrValue attrValue) {
        // Returns silently here, whereas the other handlers pass non-matching views to
        // SkinFallback.
        if(!(view instanceof ImageView)){
            return;
        }
        ImageView imageView = (ImageView)view;

        int color = SkinResources.getColor(attrValue.value, themeManager.skinInfo.getSkin_suffix(), view.getContext());
        // Negative ints are colors with high alpha; -1 means "no color" and is skipped.
        if(color < 0 && color != -1 && !"drawable".equals(attrValue.type)){
            imageView.setImageDrawable(new ColorDrawable(color));
            return;
        }

        final HashMap<String, Integer> svgAttrs = parseSvgAttrs(view, attrValue);
        final SkinInfo skinInfo = themeManager.skinInfo;

        // This route runs for non-drawable values and for drawables without svg tag entries.
        if(svgAttrs == null || svgAttrs.isEmpty()) {
            //Old Path
            Drawable drawable = null;
            if ("srcCompat".equals(attrName)) {
                try {
                    // Loaded from the application context, not the view's context, so the view's
                    // own theme is not applied to this drawable.
                    drawable = AppCompatResources.getDrawable(NightMode.appContext, attrValue.value);
                    // Fallback by Mapping
                    if(drawable != null && ThemeManager.getInstance() != null && ThemeManager.getInstance().resources != null && NightMode.isEnabled(NightMode.appContext)) {
                        // The night swap is tried only when the first load succeeded, ThemeManager
                        // has resources, and night mode is on.
                        String originalDrawableName = NightMode.appContext.getResources().getResourceEntryName(attrValue.value);
                        if (!TextUtils.isEmpty(originalDrawableName)) {
                            if(!TextUtils.isEmpty(ThemeManager.getInstance().skinInfo.getSkin_suffix())) {
                                // The suffixed name is the entry name, then "_", then the skin
                                // suffix; e.g. entry ic_back with suffix s becomes ic_back_s. With
                                // an empty suffix, the plain entry name is looked up.
                                originalDrawableName += ("_" + ThemeManager.getInstance().skinInfo.getSkin_suffix());
                            }
                            String resPkg = ThemeManager.getInstance().getResPackage(originalDrawableName);
                            int id = ThemeManager.getInstance().resources.getIdentifier(originalDrawableName, "drawable", resPkg);
                            // getIdentifier returns 0 for an unknown name, in which case the first
                            // drawable is kept.
                            if (id != 0) {
                                drawable = AppCompatResources.getDrawable(NightMode.appContext, id);
                            }
                        }
                    }
                } catch (Throwable e) {
                    e.toString();
                    // Any failure, including an unknown resource id, clears the drawable so that
                    // the fallback below runs.
                    drawable = null;
                }
            } else {
                drawable = SkinResources.getSkinDrawable(attrValue.value, skinInfo.getSkin_suffix(), view.getContext());
            }
            if (drawable != null) {
                imageView.setImageDrawable(drawable);
            } else {
                SkinFallback.fallback(view, attrName);
            }
        } else {
            //SVG Path
            final int def = attrValue.value;
            final int colorFill = readAttrId("xhs_theme_svg_fill_color", svgAttrs);
            final int colorFillInNight = readAttrId("xhs_theme_svg_fill_color_night", svgAttrs);
            final int colorStroke = readAttrId("xhs_theme_svg_stroke_color", svgAttrs);
            final int colorStrokeInNight = readAttrId("xhs_theme_svg_stroke_color_night", svgAttrs);
            final int strokeWidth = readAttrId("xhs_theme_svg_stroke_width", svgAttrs);
            String suffix = skinInfo.getSkin_suffix();
            // With a -1 resource id nothing is set and no fallback runs.
            if(def != -1) {
                try {
                    XYThemeVectorDrawable drawable = XYThemeVectorDrawable.create(imageView.getContext().getResources(), def);
                    drawable.allowCaching = false;
                    imageView.setImageDrawable(drawable);

                    // Walks path1 to path9 and stops at the first missing name, so only a
                    // contiguous run from path1 is recolored.
                    for (int i = 1; i< 10; i++){
                        String pathReflectField = "path" + i;
                        XYThemeVectorDrawable.PathState pathState = (XYThemeVectorDrawable.PathState) drawable.vectorState.pathRenderer.targetsMap.get(pathReflectField);
                        if(pathState != null && colorFill != -1){
                            // The night color is used only when a suffix is set and the tag
                            // supplied a night id; otherwise the day id is used.
                            pathState.fillColor = TextUtils.isEmpty(suffix) || colorFillInNight == -1 ?
                                    SkinResources.getColor(colorFill, suffix, imageView.getContext()) :
                                    SkinResources.getColor(colorFillInNight, suffix, imageView.getContext());
                        }

                        if(pathState != null && colorStroke != -1){
                            pathState.strokeColor = TextUtils.isEmpty(suffix) || colorStrokeInNight == -1 ?
                                    SkinResources.getColor(colorStroke, suffix, imageView.getContext()) :
                                    SkinResources.getColor(colorStrokeInNight, suffix, imageView.getContext());
                        }
                        if(pathState != null && strokeWidth != -1){
                            pathState.strokeWidth = imageView.getContext().getResources().getDimension(strokeWidth);
                        }
                        if(pathState == null){
                            break;
                        }
                    }

                } catch (Exception e) {
                    // The vector drawable may already be set when this runs, since
                    // setImageDrawable comes before the path loop.
                    SkinFallback.fallback(view, attrName);

                }
            }
        }

    }

}
