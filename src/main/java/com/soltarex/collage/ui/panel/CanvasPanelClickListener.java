/*
 * Handles three panel clicks selected by an action code. Code 0 passes a state reducer to the
 * controller, code 1 switches the panel to fill mode, and any other code builds and shows an
 * advanced fill bottom sheet entirely in code. The sheet snapshots the controller's state when it
 * opens. Its close button restores that snapshot through ApplyFillClickListener. Its confirm
 * button hands the snapshot to PanelActionClickListener action 0, which reports the snapshot first
 * and then commits the edited state as final. The rows in the sheet depend on the background kind:
 * a shape row and sliders for dots, two sliders for stripes, and one chip per gradient type.
 */
package com.soltarex.collage.ui.panel;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import app.album.decode.StateReducerFunction;
import app.callback.ActionLambda;
import app.collage.photoimport.DismissClearHandler;
import app.collage4.CollageCanvasState;
import app.collage4.GradientType;
import app.collage4.PatternStyle;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.soltarex.collage.R;
import com.soltarex.collage.databinding.PanelCollageCanvasBinding;

import java.util.ArrayList;
import java.util.Iterator;

public final class CanvasPanelClickListener implements View.OnClickListener {
    public final CollageCanvasPanelController controller;
    /**
     * Selects the branch in onClick: 0, 1, or any other value for the advanced sheet.
     */
    public final int action;

    public CanvasPanelClickListener(CollageCanvasPanelController collageCanvasPanelController, int i) {
        this.action = i;
        this.controller = collageCanvasPanelController;
    }

    @Override
    public final void onClick(View view) {
        CollageCanvasPanelController collageCanvasPanelController = this.controller;
        switch (this.action) {
            case 0:
                // The update logic lives in StateReducerFunction; this listener only passes it and
                // the controller to applyStateUpdate.
                CollageCanvasPanelController.applyStateUpdate(collageCanvasPanelController, new StateReducerFunction(7));
                return;
            case 1:
                collageCanvasPanelController.setMode(CollageCanvasPanelController.PanelMode.FILL);
                return;
            default:
                {
                    // The snapshot is taken before any row is built. Edits made through the
                    // sheet's controls change controller.state but not this value, which the close
                    // and confirm handlers use later.
                    CollageCanvasState collageCanvasState = collageCanvasPanelController.state;
                    PanelCollageCanvasBinding panelCollageCanvasBinding;
                    BottomSheetDialog bottomSheetDialog = new BottomSheetDialog((panelCollageCanvasBinding = collageCanvasPanelController.binding).root.getContext());
                    View root;
                    LinearLayout sheet = new LinearLayout((root = panelCollageCanvasBinding.root).getContext());
                    // Orientation 1 is vertical, so the header, the color row and the
                    // kind-specific rows stack top to bottom. The padding is 20dp on the sides and
                    // bottom and 12dp on top, converted through PanelUtils.dp.
                    sheet.setOrientation(1);
                    CollageCanvasPanelController.PanelUtils helpers = CollageCanvasPanelController.helpers;
                    sheet.setPadding(CollageCanvasPanelController.PanelUtils.dp(helpers, 20, sheet),
                            CollageCanvasPanelController.PanelUtils.dp(helpers, 12, sheet),
                            CollageCanvasPanelController.PanelUtils.dp(helpers, 20, sheet),
                            CollageCanvasPanelController.PanelUtils.dp(helpers, 20, sheet));
                    LinearLayout header = new LinearLayout(root.getContext());
                    // Gravity 16 centres the header's children vertically. Gravity 17 on the
                    // buttons and title centres their text.
                    header.setGravity(16);
                    header.setOrientation(0);
                    TextView closeButton = new TextView(root.getContext());
                    closeButton.setText("\u00d7");
                    closeButton.setTextSize(22.0F);
                    closeButton.setGravity(17);
                    closeButton.setTextColor(-15066598);
                    closeButton.setClickable(true);
                    closeButton.setFocusable(true);
                    TextView titleView = new TextView(root.getContext());
                    titleView.setText(root.getContext().getString(R.string.collage_fill_advanced));
                    titleView.setGravity(17);
                    titleView.setTextSize(16.0F);
                    titleView.setTextColor(-15066598);
                    titleView.setTypeface(Typeface.DEFAULT_BOLD);
                    TextView confirmButton = new TextView(root.getContext());
                    confirmButton.setText("\u2713");
                    confirmButton.setTextSize(22.0F);
                    confirmButton.setGravity(17);
                    confirmButton.setTextColor(-15066598);
                    confirmButton.setClickable(true);
                    confirmButton.setFocusable(true);
                    header.addView(closeButton, new LinearLayout.LayoutParams(CollageCanvasPanelController.PanelUtils.dp(helpers, 26, sheet), CollageCanvasPanelController.PanelUtils.dp(helpers, 26, sheet)));
                    // Width 0 with weight 1 lets the title take all the width left after the two
                    // 26dp buttons, which keeps it centred between them.
                    header.addView(titleView, new LinearLayout.LayoutParams(0, CollageCanvasPanelController.PanelUtils.dp(helpers, 50, sheet), 1.0F));
                    header.addView(confirmButton, new LinearLayout.LayoutParams(CollageCanvasPanelController.PanelUtils.dp(helpers, 26, sheet), CollageCanvasPanelController.PanelUtils.dp(helpers, 26, sheet)));
                    sheet.addView(header);
                    Context context = sheet.getContext();
                    LinearLayout colorRow = new LinearLayout(context);
                    colorRow.setOrientation(0);
                    colorRow.setGravity(16);
                    // The two calls differ only in their label and the boolean flag, and both rows
                    // receive the dialog.
                    LinearLayout colorOneRow = collageCanvasPanelController.createColorRow(sheet, R.string.collage_fill_color_one, true, bottomSheetDialog);
                    LinearLayout colorTwoRow = collageCanvasPanelController.createColorRow(sheet, R.string.collage_fill_color_two, false, bottomSheetDialog);
                    colorRow.addView(colorOneRow, new LinearLayout.LayoutParams(-2, -2));
                    // A zero-size Space with weight 1 takes the spare width. This pushes the first
                    // color row to the left edge and the second to the right.
                    colorRow.addView(new Space(context), new LinearLayout.LayoutParams(0, 0, 1.0F));
                    colorRow.addView(colorTwoRow, new LinearLayout.LayoutParams(-2, -2));
                    sheet.addView(colorRow, new LinearLayout.LayoutParams(-1, CollageCanvasPanelController.PanelUtils.dp(helpers, 48, sheet)));
                    CollageCanvasPanelController.AdvancedColorSwatchView colorOneSwatch = CollageCanvasPanelController.findLastSwatch(colorOneRow);
                    CollageCanvasPanelController.AdvancedColorSwatchView colorTwoSwatch = CollageCanvasPanelController.findLastSwatch(colorTwoRow);
                    // The updater holds the swatch views found in the two rows just built. It is
                    // stored on the controller before the background kind is checked.
                    collageCanvasPanelController.savedState = new SwatchColorUpdater(colorOneSwatch, collageCanvasPanelController, colorTwoSwatch);
                    PatternStyle backgroundKind = collageCanvasPanelController.state.getBackgroundKind();
                    View closeTarget;
                    // Only DOTS, STRIPES and GRADIENT produce a sheet. Any other kind returns from
                    // the default branch before listeners are attached, so no dialog is shown,
                    // although the swatch updater has already been stored.
                    switch (backgroundKind) {
                        case DOTS:
                            {
                                closeTarget = closeButton;
                                Context shapeContext = sheet.getContext();
                                TextView shapeValueView = new TextView(shapeContext);
                                // The value text is the label of the current dot shape followed by
                                // an up-down arrow. The shape-cycling handler rewrites it on each
                                // click.
                                shapeValueView.setText(shapeContext.getString(CollageCanvasPanelController.PanelUtils.fillShapeLabelRes(collageCanvasPanelController.state.getDotShape())) + " \u21f5");
                                shapeValueView.setTextSize(14.0F);
                                shapeValueView.setTextColor(-15066598);
                                LinearLayout shapeRow = new LinearLayout(shapeContext);
                                shapeRow.setOrientation(0);
                                shapeRow.setGravity(16);
                                TextView shapeLabelView = new TextView(shapeContext);
                                shapeLabelView.setText(R.string.collage_fill_dot_shape);
                                shapeLabelView.setTextSize(14.0F);
                                shapeLabelView.setTextColor(-15066598);
                                shapeRow.addView(shapeLabelView, new LinearLayout.LayoutParams(0, -2, 1.0F));
                                shapeRow.addView(shapeValueView, new LinearLayout.LayoutParams(-2, -2));
                                shapeRow.setClickable(true);
                                shapeRow.setFocusable(true);
                                // Action 1 of PanelActionClickListener cycles to the next dot
                                // shape, rewrites shapeValueView and reports a non-final change.
                                shapeRow.setOnClickListener(new PanelActionClickListener(1, collageCanvasPanelController, shapeValueView, shapeContext));
                                sheet.addView(shapeRow, new LinearLayout.LayoutParams(-1, CollageCanvasPanelController.PanelUtils.dp(helpers, 48, sheet)));
                                // Each slider row gets a label, two integers (8 and 46 here, 24
                                // and 120 for spacing), the current value read from state, and a
                                // callback object for changes.
                                sheet.addView(collageCanvasPanelController.createSliderRow(sheet, R.string.collage_fill_dot_size, 8, 46, collageCanvasPanelController.state.getDotSize(), new ActionLambda(collageCanvasPanelController, 10)));
                                sheet.addView(collageCanvasPanelController.createSliderRow(sheet, R.string.collage_fill_dot_spacing, 24, 120, collageCanvasPanelController.state.getDotSpacing(), new SliderChangeListener(collageCanvasPanelController, 3)));
                                break;
                            }
                        case STRIPES:
                            {
                                closeTarget = closeButton;
                                // Stripe width passes 2 and 30, and stripe angle passes 0 and 180.
                                // Each is seeded from the current state.
                                sheet.addView(collageCanvasPanelController.createSliderRow(sheet, R.string.collage_fill_stripe_width, 2, 30, collageCanvasPanelController.state.getStripeWidth(), new SliderChangeListener(collageCanvasPanelController, 4)));
                                sheet.addView(collageCanvasPanelController.createSliderRow(sheet, R.string.collage_fill_stripe_angle, 0, 180, collageCanvasPanelController.state.getStripeAngleDegrees(), new SliderValueCallback(collageCanvasPanelController, 2)));
                                break;
                            }
                        case GRADIENT:
                            {
                                Context gradientContext = sheet.getContext();
                                LinearLayout chipRow = new LinearLayout(gradientContext);
                                chipRow.setOrientation(0);
                                // Every chip's listener receives this same list while it is still
                                // being filled. Once the loop ends, the list holds one (type,
                                // chip) pair per gradient type, so any click sees every pair.
                                ArrayList arrayList = new ArrayList<>();
                                Iterator<GradientType> iterator = GradientType.getEntries().iterator();
                                int index = 0;
                                while (iterator.hasNext()) {
                                    Object obj = iterator.next();
                                    int nextIndex = index + 1;
                                    // Index overflow guard of the indexed iteration
                                    if (index < 0) {
                                        kotlin.collections.CollectionsKt.throwIndexOverflow();
                                        throw null;
                                    }
                                    GradientType gradientType = (GradientType) obj;
                                    TextView chip = new TextView(gradientContext);
                                    // Only LINEAR gets the linear label; every other gradient type
                                    // is labelled radial.
                                    chip.setText(gradientContext.getString(gradientType == GradientType.LINEAR
                                            ? R.string.collage_fill_gradient_linear
                                            : R.string.collage_fill_gradient_radial));
                                    chip.setGravity(17);
                                    chip.setTextSize(14.0F);
                                    chip.setClickable(true);
                                    chip.setFocusable(true);
                                    chip.setOnClickListener(new GradientChipClickListener(0, collageCanvasPanelController, gradientType, arrayList));
                                    // The chip whose type matches the state's gradient mode is
                                    // styled as selected from the start.
                                    CollageCanvasPanelController.applyChipStyle(chip, collageCanvasPanelController.state.getGradientMode() == gradientType);
                                    arrayList.add(new kotlin.Pair(gradientType, chip));
                                    ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(0, CollageCanvasPanelController.PanelUtils.dp(helpers, 46, sheet), 1.0F);
                                    // Every chip except the first gets a 12dp start margin. With
                                    // two entries, for example, the row is chip, 12dp gap, chip,
                                    // and both chips share the remaining width through weight 1.
                                    if (index > 0) {
                                        layoutParams.setMarginStart(CollageCanvasPanelController.PanelUtils.dp(helpers, 12, sheet));
                                    }
                                    chipRow.addView(chip, layoutParams);
                                    index = nextIndex;
                                }
                                LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-1, -2);
                                // An 8dp top margin separates the chip row from the color row
                                // above.
                                layoutParams2.topMargin = CollageCanvasPanelController.PanelUtils.dp(helpers, 8, sheet);
                                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                                sheet.addView(chipRow, layoutParams2);
                                closeTarget = closeButton;
                                break;
                            }
                        default:
                            return;
                    }
                    // In every branch that reaches this line, closeTarget is the × button, so
                    // closing restores the snapshot taken when the sheet opened.
                    closeTarget.setOnClickListener(new ApplyFillClickListener(collageCanvasPanelController, collageCanvasState, bottomSheetDialog));
                    // The check mark confirms. Action 0 reports the snapshot, commits the edited
                    // state as final and dismisses the dialog.
                    confirmButton.setOnClickListener(new PanelActionClickListener(0, collageCanvasPanelController, collageCanvasState, bottomSheetDialog));
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.setColor(-1);
                    // The eight radii are x,y pairs for top-left, top-right, bottom-right and
                    // bottom-left. Only the two top corners get 24dp, so the upper edge is rounded
                    // and the bottom stays square.
                    gradientDrawable.setCornerRadii(new float[]{CollageCanvasPanelController.PanelUtils.dp(helpers, 24, sheet), CollageCanvasPanelController.PanelUtils.dp(helpers, 24, sheet), CollageCanvasPanelController.PanelUtils.dp(helpers, 24, sheet), CollageCanvasPanelController.PanelUtils.dp(helpers, 24, sheet), 0.0F, 0.0F, 0.0F, 0.0F});
                    sheet.setBackground(gradientDrawable);
                    // The width matches the parent, and the height is fixed at 306dp regardless of
                    // which rows were added.
                    bottomSheetDialog.setContentView(sheet, new ViewGroup.LayoutParams(-1, CollageCanvasPanelController.PanelUtils.dp(helpers, 306, sheet)));
                    bottomSheetDialog.setOnShowListener(new DialogShowListener(bottomSheetDialog, 0));
                    // Both the show and dismiss listeners are attached before show(), so neither
                    // event can fire without its handler.
                    bottomSheetDialog.setOnDismissListener(new DismissClearHandler(collageCanvasPanelController, 1));
                    bottomSheetDialog.show();
                    return;
                }
        }
    }
}
