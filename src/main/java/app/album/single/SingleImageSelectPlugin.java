/*
 * Registers a MaterialSelectHost titled single through AutoService, so ServiceLoader can find it.
 * Each getController call returns a new DefaultSelectController.
 */
package app.album.single;

import com.google.auto.service.AutoService;

import controller.DefaultSelectController;

import page.MaterialSelectController;
import page.MaterialSelectHost;

@AutoService({MaterialSelectHost.class})
public final class SingleImageSelectPlugin implements MaterialSelectHost {

    @Override
    public MaterialSelectController getController() {
        return new DefaultSelectController();
    }

    @Override
    public String getTitle() {
        return "single";
    }
}
