/*
 * When the navigation gate is destroyed, posts an UnsupportedPageToast to ThreadUtils.mainHandler
 * rather than showing it directly.
 */
package app.upgrade;

import com.lorvodex.utils.core.ThreadUtils;

import navigation.ModalNavigationGate;

public final class UpgradeToastTask extends ModalNavigationGate {
    @Override
    public final void onDestroyed() {
        ThreadUtils.mainHandler.post(new UnsupportedPageToast());
    }
}
