/*
 * Connects the collage editor's top toolbar views to two callbacks: back navigation and a sink for
 * EditorIntent values. The constructor stores the binding and both callbacks, then gives each of
 * ten views a click listener. Each of the three listener classes takes an action number that
 * selects what a click forwards, so one listener type serves several buttons. Only the back button
 * reaches onBackClick; every other view sends an intent through onItemSelected.
 */
package app.collage.toolbar;

import android.view.View;

import com.soltarex.collage.databinding.CollageTopToolbarBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.collage.photoimport.ExitConfirmationFunction;
import app.collage.photoimport.ModelIntentForwarder;

import collage.state.EditorIntent;

/**
 * Wires the collage top toolbar buttons to back navigation and to {@link EditorIntent} dispatch
 * through {@link #onItemSelected}.
 */
public final class CollageToolbarController {
    public final CollageTopToolbarBinding binding;

    public final Function0<Unit> onBackClick;

    public final Function1<EditorIntent, Unit> onItemSelected;
    public String title;

    public CollageToolbarController(CollageTopToolbarBinding binding, ExitConfirmationFunction onBackClick, ModelIntentForwarder onItemSelected) {
        this.binding = binding;
        this.onBackClick = onBackClick;
        this.onItemSelected = onItemSelected;
        // Clips the container's children to the container's outline, so anything drawn outside the
        // outline's shape is cut off.
        binding.clipContainer.setClipToOutline(true);

        // The listener class and its number together pick the action. For example, Primary with 0
        // calls onBackClick, while Primary with 1 sends ClickExport. The three deselect views all
        // end up sending SelectElement(null).
        binding.backButton.setOnClickListener(new ToolbarPrimaryClickListener(this, 0));
        binding.undoButton.setOnClickListener(new ToolbarSecondaryClickListener(this, 0));
        binding.redoButton.setOnClickListener(new ToolbarTertiaryClickListener(this, 0));
        binding.exportButton.setOnClickListener(new ToolbarPrimaryClickListener(this, 1));
        binding.deselectArea.setOnClickListener(new ToolbarSecondaryClickListener(this, 1));
        binding.deselectOverlay.setOnClickListener(new ToolbarTertiaryClickListener(this, 1));
        binding.cancelCanvasEditButton.setOnClickListener(new ToolbarPrimaryClickListener(this, 2));
        binding.dismissPanelButton.setOnClickListener(new ToolbarSecondaryClickListener(this, 2));
        binding.backgroundPickerButton.setOnClickListener(new ToolbarTertiaryClickListener(this, 2));
        // Primary with 3 reaches that listener's default branch, which clears the selection.
        binding.deselectBackdrop.setOnClickListener(new ToolbarPrimaryClickListener(this, 3));

        // The hint label starts hidden every time the controller is built.
        binding.hintLabel.setVisibility(View.GONE);
    }
}
