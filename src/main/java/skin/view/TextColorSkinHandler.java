/*
 * Sets a TextView's text color, preferring a ColorStateList, then a single color, then
 * SkinFallback. Views that are not TextViews are ignored without fallback. refreshTheme is called
 * on both success paths with the view's context.
 */
package skin.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import skin.attr.AttrValue;
import skin.core.NightMode;
import skin.core.ThemeManager;
import skin.res.SkinResources;
import skin.util.SkinFallback;

public final class TextColorSkinHandler implements SkinHandler {

    @Override
    public final void apply(ThemeManager themeManager, View view, String attrName, AttrValue attrValue) {
        if(!(view instanceof TextView)) return;
        TextView textView = (TextView) view;
        ColorStateList csl = SkinResources.getColorStateList(attrValue.value, themeManager.skinInfo.getSkin_suffix(), view.getContext());

        if (csl != null) {
            textView.setTextColor(csl);

            textView.getCurrentTextColor();
            refreshTheme(themeManager, view, view.getContext(), attrValue.value);
            return;
        }

        // This is reached only when no state list resolved; -1 is treated as "no color".
        int color = SkinResources.getColor(attrValue.value, themeManager.skinInfo.getSkin_suffix(), view.getContext());

        if (color != -1) {
            textView.getCurrentTextColor();
            refreshTheme(themeManager, view, view.getContext(), attrValue.value);
            // refreshTheme runs before the color is set here, whereas on the state-list path it
            // runs after.
            textView.setTextColor(color);
        } else {
            boolean nightEnabled = NightMode.enabled;
            SkinFallback.fallback(view, attrName);
        }
    }

    /**
     * Returns at once unless the context is an Activity. The shown body only reads ThemeManager
     * and night mode state and does not change the view.
     */
    public static void refreshTheme(ThemeManager themeManager, View view, Context context, int resColor) {
        if(!(context instanceof Activity)){
            return;
        }
        if (ThemeManager.getInstance() != null) {
            ThemeManager instance = ThemeManager.getInstance();
            Activity activity = (Activity) context;
            boolean nightEnabled = NightMode.enabled;
        }

    }
}
