/*
 * Exposes the application object, fetched once when the class initializes, as a shared constant.
 */
package app.json.tokens;

import android.app.Application;

import com.lorvodex.utils.XYUtilsCenter;

public final class AppContext {

    public static final Application application = XYUtilsCenter.getApplication();
}
