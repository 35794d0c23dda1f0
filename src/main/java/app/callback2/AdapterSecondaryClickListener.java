/*
 * Handles a second set of clicks chosen by kind, each branch casting first and second to the types
 * it expects. Album branches pass the item to a listener's delete callback. Collage branches
 * update a swatch selection, toggle one effect on the selected shape and report the resulting
 * shape, report a shape row's position, or recolor text. ASCII branches switch the activity's tab,
 * enter or leave filter editing, or set the canvas tint. The swatch and tab branches compare
 * against the current value and skip the update when nothing changed, and the filter and tint
 * branches end with refreshUi.
 */
package app.callback2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ascii.sticker.BackgroundEffect;
import app.ascii.sticker.EditorScreen;
import app.ascii.sticker.SectionTab;

import function.Function1;

import com.soltarex.album.api.data.Item;
import com.soltarex.album.api.ui.NoSlotBottomGoNextViewAdapter;
import com.soltarex.album.preview.view.MaterialPreviewBottomView;
import com.soltarex.collage.ui.panel.ColorSwatchPanel;
import com.soltarex.collage.ui.panel.ShapeEditPanel;
import com.soltarex.collage.ui.panel.ShapeLibraryPanel;
import com.soltarex.collage.ui.panel.TextEditPanel;
import com.soltarex.dooo0t.ascii.AsciiActivity;
import com.soltarex.dooo0t.ascii.AsciiComposerActivity;
import com.soltarex.dooo0t.ascii.StickerCanvasView;

import kotlin.NoWhenBranchMatchedException;

import app.collage4.CollageElement;
import app.collage4.OverlayElement;

/**
 * Second click listener shared by several screens; {@code kind} selects which action runs.
 */
public final class AdapterSecondaryClickListener implements android.view.View.OnClickListener {
    /**
     * Selects the branch; 0 and 2 through 8 have cases, and any other value, 1 included, runs the
     * default tint branch, which expects a composer activity and an Integer.
     */
    public final int kind;
    /**
     * First object: an adapter, panel, callback or activity, depending on kind.
     */
    public final Object first;
    /**
     * Second object: the item, color, effect option, holder, tab, filter or tint that the click
     * applies to.
     */
    public final Object second;

    public AdapterSecondaryClickListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                NoSlotBottomGoNextViewAdapter adapter = (NoSlotBottomGoNextViewAdapter) this.first;
                Item item = (Item) this.second;
                // A missing listener drops the delete click without any effect; the preview-bottom
                // branch below behaves the same way.
                albumui.ItemListener listener = adapter.getItemListener();
                if (listener != null) {
                    listener.onDeleteClicked(item);
                    return;
                }
                return;
            }
            case 2: {
                MaterialPreviewBottomView.BottomViewAdapter adapter = (MaterialPreviewBottomView.BottomViewAdapter) this.first;
                Item item = (Item) this.second;
                MaterialPreviewBottomView.ItemActionListener listener2 = adapter.getItemActionListener();
                if (listener2 != null) {
                    listener2.onItemDeleted(item);
                    return;
                }
                return;
            }
            case 3: {
                ColorSwatchPanel panel = (ColorSwatchPanel) this.first;
                String colorHex = (String) this.second;
                // The comparison ignores case, so "#ff0000" after "#FF0000" counts as the same
                // color and changes nothing.
                if (!kotlin.text.StringsKt.equals(panel.selectedHex, colorHex, true)) {
                    // The stored selection is updated before the highlight and the callback run,
                    // so both see the new value if they read selectedHex.
                    panel.selectedHex = colorHex;
                    panel.highlightSelected(colorHex);
                    panel.onColorSelected.invoke(colorHex);
                    return;
                }
                return;
            }
            case 4: {
                OverlayElement.Shape shape2;
                ShapeEditPanel panel = (ShapeEditPanel) this.first;
                ShapeEditPanel.EffectOption effect = (ShapeEditPanel.EffectOption) this.second;
                // Nothing happens when no shape is selected or when the selected element's style
                // is not a shape.
                CollageElement selected = panel.selectedShape;
                if (selected != null) {
                    OverlayElement style = selected.getStyle();
                    OverlayElement.Shape shape = style instanceof OverlayElement.Shape ? (OverlayElement.Shape) style : null;
                    if (shape != null) {
                        ShapeEditPanel.EffectKind effectKind = effect.kind;
                        switch (effectKind) {
                            case HOLLOW: {
                                // When hollow is switched on, the value computed for dotted is
                                // false; when it is switched off, the current dotted flag is
                                // passed along.
                                boolean newHollow = !shape.isHollow();
                                shape2 = OverlayElement.Shape.copy$default(shape, null, 0.0F, true, 0.0F, 0.0F, newHollow, !newHollow ? shape.isDotted() : false, 0.0F, false, false, false, false, null, 65135);
                                break;
                            }
                            case DOTS: {
                                // Mirror of the hollow case: turning dots on computes false for
                                // hollow, turning them off keeps the current hollow flag.
                                boolean newDotted = !shape.isDotted();
                                shape2 = OverlayElement.Shape.copy$default(shape, null, 0.0F, false, 0.0F, 0.0F, newDotted ? false : shape.isHollow(), newDotted, 0.0F, false, false, false, false, null, 65151);
                                break;
                            }
                            case ROTATE: {
                                // Rotation and shaking are paired the same way, so enabling one
                                // computes false for the other.
                                boolean newRotating = !shape.isRotating();
                                shape2 = OverlayElement.Shape.copy$default(shape, null, 0.0F, false, 0.0F, 0.0F, false, false, 0.0F, newRotating, newRotating ? false : shape.isShaking(), false, false, null, 59391);
                                break;
                            }
                            case SHAKE: {
                                boolean newShaking = !shape.isShaking();
                                shape2 = OverlayElement.Shape.copy$default(shape, null, 0.0F, false, 0.0F, 0.0F, false, false, 0.0F, newShaking ? false : shape.isRotating(), newShaking, false, false, null, 59391);
                                break;
                            }
                            case BLINK: {
                                // Blinking toggles on its own, with no partner flag computed.
                                shape2 = OverlayElement.Shape.copy$default(shape, null, 0.0F, false, 0.0F, 0.0F, false, false, 0.0F, false, false, !shape.isBlinking(), false, null, 57343);
                                break;
                            }
                            // For example, a width scale of 1.6 becomes 1.0 and a height scale of
                            // 0.1 becomes 0.25 when compression is switched on.
                            case COMPRESS: {
                                // Turning compression on passes each scale through coerceIn with the
                                // bounds 0.25 and 1.0. Turning it off resets both scales to 1.0.
                                shape2 = !shape.isCompressionEnabled() ? OverlayElement.Shape.copy$default(shape, null, 0.0F, false, kotlin.ranges.RangesKt.coerceIn(shape.getWidthScale(), 0.25F, 1.0F), kotlin.ranges.RangesKt.coerceIn(shape.getHeightScale(), 0.25F, 1.0F), false, false, 0.0F, false, false, false, true, null, 49055) : OverlayElement.Shape.copy$default(shape, null, 0.0F, false, 1.0F, 1.0F, false, false, 0.0F, false, false, false, false, null, 49055);
                                break;
                            }
                            default: {
                                // An EffectKind constant without a case here throws instead of
                                // leaving shape2 unassigned.
                                throw new NoWhenBranchMatchedException();
                            }
                        }
                        // The new shape is only reported through onShapeChanged; this branch does
                        // not write it back to selectedShape, and with no listener the toggle has
                        // no effect.
                        Function1 listener3 = panel.onShapeChanged;
                        if (listener3 != null) {
                            listener3.invoke(shape2);
                            return;
                        }
                        return;
                    }
                    return;
                }
                break;
            }
            case 5: {
                Function1 function1 = (Function1) this.first;
                RecyclerView.ViewHolder viewHolder = (ShapeLibraryPanel.ShapeViewHolder) this.second;
                int itemType = ShapeLibraryPanel.ShapeViewHolder.ITEM_TYPE;
                // Reports the binding position read at click time, or NO_POSITION if the holder
                // has been detached from the adapter.
                function1.invoke(viewHolder.getBindingAdapterPosition());
                return;
            }
            case 6: {
                TextEditPanel panel = (TextEditPanel) this.first;
                String colorHex2 = (String) this.second;
                // Replaces the text style with a copy carrying the tapped color; unlike the swatch
                // branch, it runs even when the color is unchanged.
                panel.setStyle(panel.currentStyle.withColorHex(colorHex2));
                return;
            }
            case 7: {
                AsciiActivity activity = (AsciiActivity) this.first;
                SectionTab section = (SectionTab) this.second;
                // Rebuilding the panel is skipped when the tapped tab is already selected; enum
                // constants compare by identity.
                if (activity.selectedTab != section) {
                    activity.selectedTab = section;
                    activity.rebuildPanel();
                    return;
                }
                return;
            }
            case 8: {
                AsciiComposerActivity activity = (AsciiComposerActivity) this.first;
                BackgroundEffect filter = (BackgroundEffect) this.second;
                // Tapping the filter already being edited returns to the tabs without reapplying
                // the background; any other tap selects the filter, enters filter editing and
                // applies it.
                if (activity.editingFilter == filter && activity.editMode == EditorScreen.FILTER_EDIT) {
                    activity.editMode = EditorScreen.TABS;
                    activity.editingFilter = null;
                } else {
                    activity.editingFilter = filter;
                    activity.selectedFilter = filter;
                    activity.editMode = EditorScreen.FILTER_EDIT;
                    activity.applyBackground();
                }
                // The refresh runs on both paths so the UI follows the new editMode.
                activity.refreshUi();
                return;
            }
            default: {
                AsciiComposerActivity activity = (AsciiComposerActivity) this.first;
                Integer tint = (Integer) this.second;
                StickerCanvasView canvas = activity.canvasView;
                // The Integer is passed on as given, so a null tint reaches the canvas unchanged.
                canvas.setSelectedTint(tint);
                activity.refreshUi();
                return;
            }
        }
    }
}
