/*
 * Registered with @AutoService as a MaterialSelectHost titled "avatar". Each getController call
 * returns a new SdkVersionFeature.
 */
package avatar;

import com.google.auto.service.AutoService;

import feature.support.SdkVersionFeature;

import page.MaterialSelectController;
import page.MaterialSelectHost;

@AutoService(MaterialSelectHost.class)
public final class AvatarPluginProvider implements MaterialSelectHost {
    @Override
    public String getTitle() {
        return "avatar";
    }

    @Override
    public MaterialSelectController getController() {
        return new SdkVersionFeature();
    }

}
