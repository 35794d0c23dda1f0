/*
 * Sets a TextView's hint color, preferring a ColorStateList, then a single color, then
 * SkinFallback. Views that are not TextViews go straight to fallback.
 */
package skin.view;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import skin.attr.AttrValue;
import skin.core.ThemeManager;
import skin.res.SkinResources;
import skin.util.SkinFallback;

public final class HintColorSkinHandler implements SkinHandler {

    @Override
    public final void apply(ThemeManager themeManager, View view, String attrName, AttrValue attrValue) {

        if(!(view instanceof TextView)) {
            SkinFallback.fallback(view, attrName);
            return;
        };
        TextView textView = (TextView)view;
        ColorStateList csl = SkinResources.getColorStateList(attrValue.value, themeManager.skinInfo.getSkin_suffix(), view.getContext());
        // A state list keeps per-state hint colors, such as focused or disabled, which a single
        // color would flatten.
        if(csl != null){
            textView.setHintTextColor(csl);
            return;
        }

        int color = SkinResources.getColor(attrValue.value, themeManager.skinInfo.getSkin_suffix(), view.getContext());
        if(color != -1){
            textView.setHintTextColor(color);
            return;
        }

        SkinFallback.fallback(view, attrName);
    }
}
