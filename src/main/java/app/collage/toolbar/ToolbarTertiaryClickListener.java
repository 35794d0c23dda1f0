/*
 * Click listener for the controller's third group of buttons. Here 0 sends Redo, 1 sends
 * SelectElement(null), and any other number sends LaunchBackgroundPicker. Each case goes through
 * onItemSelected, so this listener never touches back navigation.
 */
package app.collage.toolbar;

import android.view.View;

import collage.state.EditorIntent;

public final class ToolbarTertiaryClickListener implements View.OnClickListener {
    public final CollageToolbarController controller;
    public final int action;

    public ToolbarTertiaryClickListener(CollageToolbarController controller, int action) {
        this.action = action;
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        CollageToolbarController collageToolbarController = this.controller;
        switch (action) {
            case 0:
                collageToolbarController.onItemSelected.invoke(EditorIntent.Redo.INSTANCE);

                return;
            case 1:
                collageToolbarController.onItemSelected.invoke(new EditorIntent.SelectElement(null));

                return;
            // The controller passes 2 here, for the background picker button.
            default:
                collageToolbarController.onItemSelected.invoke(EditorIntent.LaunchBackgroundPicker.INSTANCE);

                return;
        }
    }
}
