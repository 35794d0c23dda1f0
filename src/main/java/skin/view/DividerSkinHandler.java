/*
 * Sets a LinearLayout's divider from a skin value: a ColorDrawable when a color resolves,
 * otherwise a skin drawable, otherwise SkinFallback. Views of any other type go straight to
 * fallback.
 */
package skin.view;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import skin.attr.AttrValue;
import skin.core.ThemeManager;
import skin.res.SkinResources;
import skin.util.SkinFallback;

public final class DividerSkinHandler implements SkinHandler {

    @Override
    public final void apply(ThemeManager themeManager, View view, String attrName, AttrValue attrValue) {
        if(!(view instanceof LinearLayout)){
            SkinFallback.fallback(view, attrName);
            return;
        }
        LinearLayout linearLayout = (LinearLayout) view;

        int color = SkinResources.getColor(attrValue.value, themeManager.skinInfo.getSkin_suffix(), view.getContext());
        // Unlike the background handler, any color other than -1 is used here, whatever its sign,
        // and the value type is not checked.
        if (color != -1) {
            Drawable drawable = new ColorDrawable(color);
            linearLayout.setDividerDrawable(drawable);
        } else {
            Drawable drawable = SkinResources.getSkinDrawable(attrValue.value, themeManager.skinInfo.getSkin_suffix(), view.getContext());
            if (drawable != null) {
                linearLayout.setDividerDrawable(drawable);
            } else {
                // This branch is reached only when both the color and the drawable lookups found
                // nothing.
                SkinFallback.fallback(view, attrName);
            }
        }
    }
}
