/*
 * Asks the vivo DeviceSupport library whether live photos are supported and turns any Throwable
 * from that call into false. As a MaterialSelectController its lifecycle methods do nothing,
 * getPageView returns a new SingleImageSelectCallback and getModel returns a new
 * PlainStyleFeature.
 */
package feature.support;

import album.ui.MaterialSelectContract;

import android.content.Context;

import app.album.single.SingleImageSelectCallback;

import com.vivo.external_livephoto.DeviceSupport;

import kotlin.Result;

import page.MaterialSelectController;
import page.MaterialSelectPage;

public final class VivoLivePhotoFeature implements SupportChecker, MaterialSelectController {
    public static final VivoLivePhotoFeature instance = new VivoLivePhotoFeature();
    public static final VivoLivePhotoFeature legacyInstance = new VivoLivePhotoFeature();

    @Override
    public boolean isSupported(Context context) {
        Object failure;
        try {
            failure = Boolean.valueOf(DeviceSupport.deviceSupportLivePhoto());
        } catch (Throwable th) {
            failure = new Result.Failure(th);
        }
        // A Failure maps to false; otherwise the call's own boolean is returned.
        return Boolean.valueOf(failure instanceof Result.Failure ? false : ((Boolean) failure).booleanValue());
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
        return new SingleImageSelectCallback();
    }

    @Override
    public MaterialSelectPage getModel() {
        return new PlainStyleFeature();
    }
}
