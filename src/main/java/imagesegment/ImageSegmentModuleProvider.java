/*
 * Registers, through AutoService, a MaterialSelectHost whose title is the fixed key
 * "image_segment" and whose getController builds a new EditPanelRecomposer on every call.
 */
package imagesegment;

import com.google.auto.service.AutoService;

import page.MaterialSelectController;
import page.MaterialSelectHost;

import editpanel.EditPanelRecomposer;

@AutoService(MaterialSelectHost.class)
public final class ImageSegmentModuleProvider implements MaterialSelectHost {
    @Override
    public final String getTitle() {
        return "image_segment";
    }

    @Override
    public final MaterialSelectController getController() {
        return new EditPanelRecomposer();
    }
}
