package listeners;

import android.view.View;

import app.collage4.CollageElement;
import app.collage4.OverlayElement;

import com.soltarex.collage.ui.panel.ColorEffectMode;
import com.soltarex.collage.ui.panel.ColorSwatchPanel;
import com.soltarex.collage.ui.panel.CollageBorderPanel;
import com.soltarex.collage.ui.panel.ShapeEditPanel;

import util.StringUtils;

import function.Function1;

/**
 * Clicks in the collage edit panels; kind picks the view: 9 the colour wheel of a ColorSwatchPanel,
 * 10 the crop tab and 11 the border tab of a CollageBorderPanel, 12 the colour tab and 13 the
 * colour wheel of a ShapeEditPanel. A tap on the current tab does nothing; a wheel opens the
 * colour picker at the current colour.
 */
public final class PanelClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public PanelClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 9: {
                ColorSwatchPanel panel = (ColorSwatchPanel) target;
                panel.showColorDialog(StringUtils.parseColor(-1, panel.selectedHex));
                return;
            }
            case 13: {
                ShapeEditPanel panel = (ShapeEditPanel) target;
                CollageElement selected = panel.selectedShape;
                OverlayElement style = selected != null ? selected.getStyle() : null;
                String fill = style instanceof OverlayElement.Shape ? ((OverlayElement.Shape) style).getFillColor() : null;
                panel.showColorPicker(StringUtils.parseColor(-1, fill));
                return;
            }
            case 10:
            case 11: {
                CollageBorderPanel panel = (CollageBorderPanel) target;
                CollageBorderPanel.CropBorderMode mode = kind == 10
                        ? CollageBorderPanel.CropBorderMode.CROP : CollageBorderPanel.CropBorderMode.BORDER;
                if (panel.mode != mode) {
                    panel.mode = mode;
                    panel.updateTabs();
                }
                return;
            }
            default: {
                ShapeEditPanel panel = (ShapeEditPanel) target;
                if (panel.editMode != ColorEffectMode.COLOR) {
                    panel.editMode = ColorEffectMode.COLOR;
                    panel.updateModeTabs();
                    Function1 callback = panel.onEditModeChanged;
                    if (callback != null) {
                        callback.invoke(panel.editMode);
                    }
                }
                return;
            }
        }
    }
}
