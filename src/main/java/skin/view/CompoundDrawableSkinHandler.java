/*
 * Replaces one compound drawable of a TextView with a skin drawable and sets all four back
 * together. If slot 0 or slot 2 of the relative set (start/end) holds a drawable, the relative
 * setter is used and only the Start, Top, End and Bottom attribute names match. Otherwise the
 * absolute set is edited using the Left, Top, Right and Bottom names. Views that are not TextViews
 * go to SkinFallback.
 */
package skin.view;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import skin.attr.AttrValue;
import skin.core.ThemeManager;
import skin.res.SkinResources;
import skin.util.SkinFallback;

public final class CompoundDrawableSkinHandler extends SvgSkinHandler {

    @Override
    public final void apply(ThemeManager themeManager, View view, String attrName, AttrValue attrValue) {

        if(!(view instanceof TextView)){
            SkinFallback.fallback(view, attrName);
            return;
        }
        TextView textView = (TextView)view;
        // Relative order is start, top, end, bottom. This order decides which index each attribute
        // name writes to.
        Drawable[] compoundDrawablesRelative = textView.getCompoundDrawablesRelative();

        //先动态更新drawable ，再整体设回去
        if(compoundDrawablesRelative.length == 4 && (compoundDrawablesRelative[0] != null || compoundDrawablesRelative[2] != null)){
            // An attribute name with no match, such as android_drawableLeft, leaves the array as
            // it was, but it is still set back below.
            if(TextUtils.equals("android_drawableStart", attrName)){
                compoundDrawablesRelative[0] = SkinResources.getDrawable(attrValue.value);
            } else if (TextUtils.equals("android_drawableTop", attrName)) {
                compoundDrawablesRelative[1] = SkinResources.getDrawable(attrValue.value);
            } else if (TextUtils.equals("android_drawableEnd", attrName)) {
                compoundDrawablesRelative[2] = SkinResources.getDrawable(attrValue.value);
            } else if (TextUtils.equals("android_drawableBottom", attrName)) {
                compoundDrawablesRelative[3] = SkinResources.getDrawable(attrValue.value);
            }
            // Drawables are given their intrinsic sizes as bounds, so a new drawable of a
            // different size is laid out at its own size.
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(compoundDrawablesRelative[0], compoundDrawablesRelative[1], compoundDrawablesRelative[2], compoundDrawablesRelative[3]);
            return;
        }

        // Absolute order is left, top, right, bottom. This path is reached only when neither
        // relative start nor end is set.
        Drawable[] compoundDrawables = textView.getCompoundDrawables();
        // same with above branch to update drawable，then set back
        if(compoundDrawables.length == 4){
            if(TextUtils.equals("android_drawableLeft", attrName)){
                compoundDrawables[0] = SkinResources.getDrawable(attrValue.value);
            } else if (TextUtils.equals("android_drawableTop", attrName)) {
                compoundDrawables[1] = SkinResources.getDrawable(attrValue.value);
            } else if (TextUtils.equals("android_drawableRight", attrName)) {
                compoundDrawables[2] = SkinResources.getDrawable(attrValue.value);
            } else if (TextUtils.equals("android_drawableBottom", attrName)) {
                compoundDrawables[3] = SkinResources.getDrawable(attrValue.value);
            }

        }
        // This runs even when no attribute name matched, which reapplies the current drawables
        // with intrinsic bounds.
        textView.setCompoundDrawablesWithIntrinsicBounds(compoundDrawables[0], compoundDrawables[1], compoundDrawables[2], compoundDrawables[3]);

    }
}
