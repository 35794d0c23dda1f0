/*
 * Adapts the controller's selectBackground(int) into a Kotlin Function1, so a list callback can
 * pass a boxed index and have it handled on the bound controller. The index picks a PatternStyle
 * from the static fillTypes list, and an index outside that list is ignored. For MATERIAL, the
 * code builds a bottom sheet of materials and shows it, without touching state here. For any other
 * style, the style is written into state through applyStateUpdate, and the fill-color relationship
 * is then rebuilt from that state.
 */
package com.soltarex.collage.ui.panel;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import function.Function1;

import app.collage4.PatternStyle;
import app.callback.ActionLambda;
import app.collage.photoimport.DialogDismissListener;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.soltarex.collage.R;

public final class SelectBackgroundReference extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {
    public SelectBackgroundReference(Object obj) {
        // Passes arity 1, the bound controller as receiver, and the name and JVM signature of
        // selectBackground; invoke later casts that receiver back to CollageCanvasPanelController.
        super(1, obj, CollageCanvasPanelController.class, "selectBackground", "selectBackground(I)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument arrives boxed; casting to Number accepts any numeric box, but a non-number
        // throws ClassCastException.
        int intValue = ((Number) obj).intValue();
        CollageCanvasPanelController collageCanvasPanelController = (CollageCanvasPanelController) this.receiver;
        collageCanvasPanelController.getClass();
        // getOrNull returns null for a negative or too-large index, so an index of 99 on a shorter
        // list skips both branches and the method just returns Unit.
        PatternStyle patternStyle = (PatternStyle) kotlin.collections.CollectionsKt.getOrNull(CollageCanvasPanelController.fillTypes, intValue);
        if (patternStyle != null) {
            PatternStyle patternStyle2 = PatternStyle.MATERIAL;
            CollageCanvasPanelController.PanelUtils panelUtils = CollageCanvasPanelController.helpers;
            if (patternStyle == patternStyle2) {
                Context context = collageCanvasPanelController.binding.root.getContext();
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context);
                LinearLayout linearLayout = new LinearLayout(context);
                // 1 is LinearLayout.VERTICAL, so the header row stacks above the material list.
                linearLayout.setOrientation(1);
                linearLayout.setPadding(CollageCanvasPanelController.PanelUtils.dp(panelUtils, 16, linearLayout), CollageCanvasPanelController.PanelUtils.dp(panelUtils, 10, linearLayout), CollageCanvasPanelController.PanelUtils.dp(panelUtils, 16, linearLayout), CollageCanvasPanelController.PanelUtils.dp(panelUtils, 18, linearLayout));
                // -1 as an ARGB int is opaque white, giving the sheet a solid background.
                linearLayout.setBackground(new ColorDrawable(-1));
                LinearLayout linearLayout2 = new LinearLayout(linearLayout.getContext());
                // 16 is Gravity.CENTER_VERTICAL and the 0 below is HORIZONTAL, so the close glyph,
                // title and confirm glyph sit in one vertically centered row.
                linearLayout2.setGravity(16);
                linearLayout2.setOrientation(0);
                TextView textView = new TextView(linearLayout.getContext());
                textView.setText("×");
                textView.setGravity(17);
                textView.setContentDescription(textView.getContext().getString(R.string.collage_material_close));
                textView.setTextSize(18.0f);
                TextView textView2 = new TextView(linearLayout.getContext());
                textView2.setText(R.string.collage_material_title);
                textView2.setGravity(17);
                textView2.setTextSize(14.0f);
                textView2.setTypeface(Typeface.DEFAULT_BOLD);
                TextView textView3 = new TextView(linearLayout.getContext());
                textView3.setText("✓");
                textView3.setGravity(17);
                textView3.setContentDescription(textView3.getContext().getString(R.string.collage_material_confirm));
                textView3.setTextSize(18.0f);
                linearLayout2.addView(textView, new LinearLayout.LayoutParams(CollageCanvasPanelController.PanelUtils.dp(panelUtils, 26, linearLayout), CollageCanvasPanelController.PanelUtils.dp(panelUtils, 50, linearLayout)));
                // Width 0 with weight 1 gives the title all the width left after the two 26-unit
                // side glyphs, which keeps it centered between them.
                linearLayout2.addView(textView2, new LinearLayout.LayoutParams(0, CollageCanvasPanelController.PanelUtils.dp(panelUtils, 50, linearLayout), 1.0f));
                linearLayout2.addView(textView3, new LinearLayout.LayoutParams(CollageCanvasPanelController.PanelUtils.dp(panelUtils, 26, linearLayout), CollageCanvasPanelController.PanelUtils.dp(panelUtils, 50, linearLayout)));
                linearLayout.addView(linearLayout2);
                RecyclerView recyclerView = new RecyclerView(linearLayout.getContext());
                // Orientation 0 with reverseLayout false makes the materials scroll horizontally,
                // from left to right.
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 0, false));
                // Materials come from the controller's state, and item taps go to a
                // CollageCanvasSettingsFunction bound to the same controller rather than back to
                // this reference.
                recyclerView.setAdapter(new CollageCanvasPanelController.MaterialAdapter(recyclerView.getContext(), collageCanvasPanelController.state.getMaterials(), new CollageCanvasSettingsFunction(collageCanvasPanelController, 1)));
                // 2 is View.OVER_SCROLL_NEVER.
                recyclerView.setOverScrollMode(2);
                recyclerView.setPadding(CollageCanvasPanelController.PanelUtils.dp(panelUtils, 4, recyclerView), 0, CollageCanvasPanelController.PanelUtils.dp(panelUtils, 4, recyclerView), 0);
                // With clipToPadding off, items scroll through the 4-unit side padding instead of
                // being cut off at its edge.
                recyclerView.setClipToPadding(false);
                // -1 is MATCH_PARENT, so the list spans the sheet width at a fixed height of 72
                // passed through PanelUtils.dp.
                linearLayout.addView(recyclerView, new LinearLayout.LayoutParams(-1, CollageCanvasPanelController.PanelUtils.dp(panelUtils, 72, linearLayout)));
                // Both header glyphs get listeners that hold this dialog instance, so their
                // handling acts on this particular sheet.
                textView.setOnClickListener(new DialogDismissListener(bottomSheetDialog, 1));
                textView3.setOnClickListener(new com.google.android.material.datepicker.e_2(bottomSheetDialog, 10));
                // The content gets MATCH_PARENT width and a fixed height of 176 through
                // PanelUtils.dp, and it must be set before show() is called.
                bottomSheetDialog.setContentView(linearLayout, new ViewGroup.LayoutParams(-1, CollageCanvasPanelController.PanelUtils.dp(panelUtils, 176, linearLayout)));
                bottomSheetDialog.show();
            } else {
                // Non-material styles go straight into state, with the chosen style carried into
                // the update inside an ActionLambda.
                CollageCanvasPanelController.applyStateUpdate(collageCanvasPanelController, new ActionLambda(patternStyle, 8));
                // The relationship is built after applyStateUpdate returns, so the primary and
                // secondary hex values read here come from whatever state that update left.
                collageCanvasPanelController.relationship = new CollageCanvasPanelController.FillColorRelationship(CollageCanvasPanelController.PanelUtils.primaryColorHex(collageCanvasPanelController.state), CollageCanvasPanelController.PanelUtils.secondaryColorHex(collageCanvasPanelController.state));
            }
        }
        // Function1 must return an Object, so Unit.INSTANCE stands in for the absence of a result.
        return kotlin.Unit.INSTANCE;
    }
}
