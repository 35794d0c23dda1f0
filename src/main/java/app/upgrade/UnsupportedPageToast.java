/*
 * Shows a toast through XYUtilsCenter's context, with duration 2000, saying the page was not found
 * and asking the user to upgrade.
 */
package app.upgrade;

import com.soltarex.utils.view.ToastHelper;
import com.lorvodex.utils.XYUtilsCenter;

public final class UnsupportedPageToast implements Runnable {
    @Override
    public final void run() {
        ToastHelper.show(XYUtilsCenter.getContext(), "未找到对应页面，请升级版本", 2000L);
    }
}
