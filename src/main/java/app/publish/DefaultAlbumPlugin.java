/*
 * Registers a MaterialSelectHost titled "default" through AutoService. Its getController returns a
 * new StringUtils instance on every call.
 */
package app.publish;

import com.google.auto.service.AutoService;

import common.StringUtils;
import page.MaterialSelectController;
import page.MaterialSelectHost;

/**
 * 默认的素材选择控制器
 */
@AutoService(MaterialSelectHost.class)
public final class DefaultAlbumPlugin implements MaterialSelectHost {

    @Override
    public String getTitle() {
        return "default";
    }

    @Override
    public MaterialSelectController getController() {
        return new StringUtils();
    }
}
