/*
 * Reports support from XiaomiLivePhotoUtils.isLivePhotoSupported() and ignores the context.
 * Otherwise it gives MaterialSelectPage the same fixed answers as NoneStyleFeature, including the
 * subtitle none_style: not editing, not showing, a null select view and a fresh DeviceUtils per
 * getAdapterListener call. VivoLivePhotoFeature.getModel returns a new instance of this class.
 */
package feature.support;

import android.content.Context;

import app.device.DeviceUtils;

import com.soltarex.album.api.data.DisableItemConfig;

import app.livephoto6.XiaomiLivePhotoUtils;


import page.MaterialSelectPage;
import page.MaterialSelectView;

public final class PlainStyleFeature implements SupportChecker, MaterialSelectPage {
    public static final PlainStyleFeature instance = new PlainStyleFeature();
    public static final PlainStyleFeature legacyInstance = new PlainStyleFeature();

    @Override
    public boolean isSupported(Context context) {
        return XiaomiLivePhotoUtils.isLivePhotoSupported();
    }


    @Override
    public Boolean isEditing() {
        return Boolean.FALSE;
    }

    @Override
    public MaterialSelectView getSelectView() {
        // Callers must handle null, since no select view is ever supplied.
        return null;
    }

    @Override
    public void refreshLayout() {
    }

    @Override
    public void notifyDataChanged() {
    }

    @Override
    public void scrollToTop() {
    }

    @Override
    public void showEmptyState() {
    }

    @Override
    public void hideEmptyState() {
        DisableItemConfig disableItemConfig = DisableItemConfig.DEFAULT;
    }

    @Override
    public DeviceUtils getAdapterListener() {
        return new DeviceUtils();
    }

    @Override
    public String getSubtitle() {
        return "none_style";
    }

    @Override
    public Boolean isShowing() {
        return Boolean.FALSE;
    }
}
