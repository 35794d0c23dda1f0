package skin.res;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import com.lorvodex.utils.XYUtilsCenter;

/**
 * Colours, drawables and strings from the app resources. The skinned forms take a skin suffix:
 * when the suffix is set and a resource named "<name>_<suffix>" of the same type exists, that one
 * is used, else the given resource (ic_close with suffix night gives ic_close_night).
 */
public final class SkinResources {

    private SkinResources() {
    }

    private static int skinned(int resId, String suffix, Context context) {
        if (TextUtils.isEmpty(suffix)) {
            return resId;
        }
        try {
            Resources res = context.getResources();
            int id = res.getIdentifier(res.getResourceEntryName(resId) + "_" + suffix,
                    res.getResourceTypeName(resId), res.getResourcePackageName(resId));
            return id != 0 ? id : resId;
        } catch (Resources.NotFoundException e) {
            return resId;
        }
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(XYUtilsCenter.getApplication(), resId);
    }

    /** The skinned colour, or -1 when the resource is not a colour. */
    public static int getColor(int resId, String suffix, Context context) {
        try {
            return ContextCompat.getColor(context, skinned(resId, suffix, context));
        } catch (Resources.NotFoundException e) {
            return -1;
        }
    }

    /** The skinned colour state list, or null when the resource is not a colour. */
    public static ColorStateList getColorStateList(int resId, String suffix, Context context) {
        try {
            return AppCompatResources.getColorStateList(context, skinned(resId, suffix, context));
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    /** The skinned drawable, or null when the resource is not a drawable. */
    public static Drawable getSkinDrawable(int resId, String suffix, Context context) {
        try {
            return AppCompatResources.getDrawable(context, skinned(resId, suffix, context));
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    public static Drawable getDrawable(int resId) {
        return AppCompatResources.getDrawable(XYUtilsCenter.getApplication(), resId);
    }

    public static String getString(int resId) {
        return XYUtilsCenter.getApplication().getString(resId);
    }
}
