/*
 * Supported from API level VANILLA_ICE_CREAM (35) upward, with the context unused. As a
 * MaterialSelectController its initialize, refresh and release do nothing, and each getPageView or
 * getModel call builds a new AvatarPicSelectCallback or NoneStyleFeature.
 */
package feature.support;

import album.ui.MaterialSelectContract;

import android.content.Context;
import android.os.Build;

import avatar.AvatarPicSelectCallback;



import page.MaterialSelectController;
import page.MaterialSelectPage;

public final class SdkVersionFeature implements SupportChecker, MaterialSelectController {
    public static final SdkVersionFeature instance = new SdkVersionFeature();
    public static final SdkVersionFeature legacyInstance = new SdkVersionFeature();

    @Override
    public boolean isSupported(Context context) {
        // Example: API 34 returns false, API 35 true.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM;
    }


    @Override
    public void initialize() {
    }

    @Override
    public void refresh() {
    }

    @Override
    public void release() {
    }

    @Override
    public MaterialSelectContract getPageView() {
        return new AvatarPicSelectCallback();
    }

    @Override
    public MaterialSelectPage getModel() {
        return new NoneStyleFeature();
    }
}
