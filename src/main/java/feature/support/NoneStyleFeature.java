/*
 * Answers support through OliveFeature.isOliveSupported for the given context. For
 * MaterialSelectPage it gives fixed answers: not editing, not showing, a null select view, the
 * subtitle none_style, and a new DeviceUtils on every getAdapterListener call. refreshLayout,
 * notifyDataChanged, scrollToTop and showEmptyState have empty bodies.
 */
package feature.support;

import android.content.Context;

import app.device.DeviceUtils;

import app.olive.OliveFeature;

import com.soltarex.album.api.data.DisableItemConfig;


import page.MaterialSelectPage;
import page.MaterialSelectView;

public final class NoneStyleFeature implements SupportChecker, MaterialSelectPage {
    /**
     * These are three distinct instances, but the class has no fields, so they behave identically.
     */
    public static final NoneStyleFeature instance = new NoneStyleFeature();
    public static final NoneStyleFeature legacyInstance = new NoneStyleFeature();
    public static final NoneStyleFeature defaultInstance = new NoneStyleFeature();

    @Override
    public boolean isSupported(Context context) {
        return OliveFeature.isOliveSupported(context);
    }



    @Override
    public Boolean isEditing() {
        return Boolean.FALSE;
    }

    @Override
    public MaterialSelectView getSelectView() {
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
