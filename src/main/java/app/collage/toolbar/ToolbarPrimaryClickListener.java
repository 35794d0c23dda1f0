/*
 * Click listener whose action number picks one of four toolbar reactions: 0 runs the controller's
 * back callback, 1 sends ClickExport, 2 sends CancelCanvasEdit, and any other value sends
 * SelectElement with null. The controller is read at click time, so clicks reach the callbacks it
 * holds.
 */
package app.collage.toolbar;

import android.view.View;

import collage.state.EditorIntent;

public final class ToolbarPrimaryClickListener implements View.OnClickListener {
    public final CollageToolbarController controller;
    public final int action;

    public ToolbarPrimaryClickListener(CollageToolbarController controller, int action) {
        this.action = action;
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        CollageToolbarController collageToolbarController = this.controller;
        switch (action) {
            case 0:
                collageToolbarController.onBackClick.invoke();

                return;
            case 1:
                collageToolbarController.onItemSelected.invoke(EditorIntent.ClickExport.INSTANCE);

                return;
            case 2:
                collageToolbarController.onItemSelected.invoke(EditorIntent.CancelCanvasEdit.INSTANCE);

                return;
            // Any number outside 0 to 2 lands here; the controller passes 3 for the backdrop.
            default:
                collageToolbarController.onItemSelected.invoke(new EditorIntent.SelectElement(null));

                return;
        }
    }
}
