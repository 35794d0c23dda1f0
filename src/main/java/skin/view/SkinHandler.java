/*
 * Contract for applying one named skin attribute value to one view, using the given theme manager.
 */
package skin.view;

import android.view.View;

import skin.attr.AttrValue;
import skin.core.ThemeManager;

public interface SkinHandler {

    void apply(ThemeManager themeManager, View view, String attrName, AttrValue attrValue);
}
