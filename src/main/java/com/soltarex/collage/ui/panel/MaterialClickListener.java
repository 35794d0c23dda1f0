/*
 * Handles a tap on one row of the material list. The tapped id becomes the adapter's selectedId,
 * the previously selected row and the tapped row are redrawn, and the new id goes to
 * onMaterialSelected.
 */
package com.soltarex.collage.ui.panel;

import android.view.View;

public final class MaterialClickListener implements View.OnClickListener {
    public final CollageCanvasPanelController.MaterialAdapter adapter;
    public final String value;
    public final int position;

    public MaterialClickListener(CollageCanvasPanelController.MaterialAdapter materialAdapter, String value, int position) {
        this.adapter = materialAdapter;
        this.value = value;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        CollageCanvasPanelController.MaterialAdapter materialAdapter = this.adapter;
        String previousId = materialAdapter.selectedId;
        String newId = this.value;
        materialAdapter.selectedId = newId;
        if (previousId != null) {
            // indexOf gives -1 when the old id is not in materialBackgrounds; no old row is
            // redrawn then.
            Integer previousIndex = Integer.valueOf(CollageCanvasPanelController.materialBackgrounds.indexOf(previousId));
            if (previousIndex.intValue() < 0) {
                previousIndex = null;
            }
            if (previousIndex != null) {
                materialAdapter.notifyItemChanged(previousIndex.intValue());
            }
        }
        // This runs even when the same item is tapped again, so the row is redrawn and the
        // callback fires a second time.
        materialAdapter.notifyItemChanged(this.position);
        materialAdapter.onMaterialSelected.invoke(newId);
    }
}
