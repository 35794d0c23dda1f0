/*
 * Builds a row of square color swatches inside a given LinearLayout, led by a rainbow wheel view,
 * and tracks which hex color is selected. Swatch views are kept in an insertion-ordered map keyed
 * by the caller's raw strings, and highlightSelected restyles every one of them, giving the
 * selected one a thicker border. selectColor changes the selection and calls the callback. The
 * dialog from showColorDialog reaches it through HexColorChangeListener and SwatchHexWatcher,
 * which share one suppress flag.
 */
package com.soltarex.collage.ui.panel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.SweepGradient;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import function.Function1;

import app.callback2.ActionDispatcher;
import app.callback2.AdapterSecondaryClickListener;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.soltarex.collage.R;
import com.soltarex.widgets.view.HsvColorPickerView;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class ColorSwatchPanel {
    public final List<String> colors;
    public final Function1<String, kotlin.Unit> onColorSelected;
    public final Function1<Function1<? super String, kotlin.Unit>, kotlin.Unit> onEyedropper;
    public final Context context;
    public final float density;
    /**
     * Keyed by the raw string from colors, not the normalized one, so highlightSelected normalizes
     * each key before comparing.
     */
    public final LinkedHashMap swatchViews;
    /**
     * Set from normalizeHex in the constructor and from the '#%06X' format in selectColor; the
     * first keeps the input's letter case, so every comparison ignores case.
     */
    public String selectedHex;

    public ColorSwatchPanel(LinearLayout container, List<String> colors, ActionDispatcher onColorSelected, Function1<Function1<? super String, kotlin.Unit>, kotlin.Unit> onEyedropper) {
        this.colors = colors;
        this.onColorSelected = hex -> (kotlin.Unit) onColorSelected.invoke(hex);
        this.onEyedropper = onEyedropper;
        this.context = container.getContext();
        this.density = context.getResources().getDisplayMetrics().density;
        this.swatchViews = new LinkedHashMap<>();
        String first = (String) kotlin.collections.CollectionsKt.firstOrNull(colors);
        // An empty list starts the selection at '#FFFFFF', with no swatches to highlight.
        this.selectedHex = normalizeHex(first != null ? first : "#FFFFFF");
        container.removeAllViews();
        this.swatchViews.clear();
        View wheel = new ColorWheelView(context);
        wheel.setContentDescription(wheel.getContext().getString(R.string.collage_shape_color_picker));
        wheel.setOnClickListener(new listeners.PanelClickListener(this, 9));
        LinearLayout.LayoutParams wheelParams = new LinearLayout.LayoutParams(dpToPx(24.0f), dpToPx(24.0f));
        wheelParams.rightMargin = dpToPx(16.0f);
        wheelParams.gravity = Gravity.CENTER_VERTICAL;
        container.addView(wheel, wheelParams);
        int index = 0;
        for (Object next : colors) {
            int nextIndex = index + 1;
            // The index goes negative only after int overflow past Integer.MAX_VALUE items, which
            // aborts the build.
            if (index < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            String rawHex = (String) next;
            final String hex = normalizeHex(rawHex);
            View swatch = new View(context);
            swatch.setBackground(createSwatchDrawable(hex, false));
            swatch.setOnClickListener(new AdapterSecondaryClickListener(3, this, hex));
            // putIfAbsent keeps the first view for a repeated color string; a later duplicate is
            // still added to the row but highlightSelected never restyles it.
            this.swatchViews.putIfAbsent(rawHex, swatch);
            // Only the last swatch drops its right margin, so the row ends flush; with a single
            // color, that swatch gets 0.
            float rightMarginDp = index == kotlin.collections.CollectionsKt.getLastIndex(colors) ? 0.0f : 16.0f;
            LinearLayout.LayoutParams swatchParams = new LinearLayout.LayoutParams(dpToPx(24.0f), dpToPx(24.0f));
            swatchParams.rightMargin = dpToPx(rightMarginDp);
            swatchParams.gravity = Gravity.CENTER_VERTICAL;
            container.addView(swatch, swatchParams);
            index = nextIndex;
        }
        highlightSelected(this.selectedHex);
    }

    /**
     * Truncates toward zero: 24dp at density 2.625 gives 63.0 and so 63, while 1.5dp at density 1
     * gives 1.
     */
    public final int dpToPx(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, this.context.getResources().getDisplayMetrics());
    }

    public final void selectColor(int color) {
        // The alpha byte is masked off, so 0x8000FF80 formats as '#00FF80'. An identical color,
        // ignoring case, neither restyles nor calls back, which stops loops between the picker and
        // the hex field.
        String hex = String.format(Locale.US, "#%06X", color & 0xFFFFFF);
        if (kotlin.text.StringsKt.equals(this.selectedHex, hex, true)) {
            return;
        }
        this.selectedHex = hex;
        highlightSelected(hex);
        this.onColorSelected.invoke(this.selectedHex);
    }

    public final void showColorDialog(int initialColor) {
        BottomSheetDialog dialog = new BottomSheetDialog(this.context);
        View view = LayoutInflater.from(this.context).inflate(R.layout.bottom_sheet_collage_color_picker, null, false);
        dialog.setContentView(view);
        dialog.setOnShowListener(new BottomSheetExpander(dialog, 1));
        HsvColorPickerView picker = (HsvColorPickerView) view.findViewById(R.id.color_picker_view);
        EditText hexField = (EditText) view.findViewById(R.id.et_hex_color);
        View eyedropper = view.findViewById(R.id.btn_eyedropper);
        // The picker and field are filled before their listeners are attached, so the initial
        // values trigger neither a callback nor a selection change.
        picker.setColor(initialColor);
        hexField.setText(String.format(Locale.US, "#%06X", initialColor & 0xFFFFFF));
        hexField.setHintTextColor(Color.parseColor("#555555"));
        // Set while the hex field is updated from the picker, so its watcher does not echo back
        kotlin.jvm.internal.Ref.BooleanRef suppressFlag = new kotlin.jvm.internal.Ref.BooleanRef();
        picker.setOnColorChanged(new HexColorChangeListener(suppressFlag, hexField, this));
        hexField.addTextChangedListener(new SwatchHexWatcher(suppressFlag, picker, this));
        hexField.setOnEditorActionListener(new EditorDoneListener(dialog, 1));
        Function1 eyedropperHandler = this.onEyedropper;
        // Without an eyedropper handler the button is hidden rather than left with no action.
        if (eyedropperHandler != null) {
            if (eyedropper != null) {
                eyedropper.setOnClickListener(new PanelActionClickListener(dialog, eyedropperHandler, this));
            }
        } else if (eyedropper != null) {
            eyedropper.setVisibility(View.GONE);
        }
        dialog.show();
    }

    public final void highlightSelected(String hexColor) {
        for (Map.Entry entry : (Set<Map.Entry>) this.swatchViews.entrySet()) {
            String key = (String) entry.getKey();
            View swatch = (View) entry.getValue();
            // A key such as 'FF112233' normalizes to '#112233' and so matches that selected color.
            boolean selected = kotlin.text.StringsKt.equals(normalizeHex(key), hexColor, true);
            swatch.setBackground(createSwatchDrawable(normalizeHex(key), selected));
        }
    }

    public final GradientDrawable createSwatchDrawable(String hex, boolean isSelected) {
        int colorValue;
        try {
            colorValue = Color.parseColor(hex);
        } catch (Throwable th) {
            // Unparseable hex, such as a three-digit value, fills the swatch with white.
            colorValue = Color.WHITE;
        }
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(this.density * 6.0f);
        drawable.setColor(colorValue);
        // The width is truncated to whole pixels and raised to at least 1: at density 0.5, 1.5dp
        // gives 0 and is drawn as 1.
        int strokeWidth = dpToPx(isSelected ? 3.0f : 1.5f);
        drawable.setStroke(strokeWidth < 1 ? 1 : strokeWidth, Color.WHITE);
        return drawable;
    }

    // Strips a leading '#' and drops the alpha byte of 8-digit values
    public static String normalizeHex(String raw) {
        String clean = kotlin.text.StringsKt.removePrefix(raw, "#");
        int length = clean.length();
        // Six digits gain '#' ('abc123' becomes '#abc123'), and eight digits lose their first two
        // ('#80FF0000' becomes '#FF0000'). Other lengths are only re-prefixed, so '#abc' stays
        // '#abc'.
        return length != 6 ? length != 8 ? "#" + clean : "#" + clean.substring(2) : "#" + clean;
    }

    public final class ColorWheelView extends View {
        public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public ColorWheelView(Context context) {
            super(context);
            setLayoutParams(new LinearLayout.LayoutParams(dpToPx(24.0f), dpToPx(24.0f)));
        }

        @Override
        public final void onDraw(Canvas canvas) {
            float radius = Math.min(getWidth(), getHeight()) / 2.0f;
            Paint paint = this.paint;
            // Seven stops that start and end on red close the hue ring without a seam where the
            // sweep wraps around.
            SweepGradient sweepGradient = new SweepGradient(getWidth() / 2.0f, getHeight() / 2.0f, new int[]{Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED}, (float[]) null);
            paint.setShader(sweepGradient);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(getWidth() / 2.0f, getHeight() / 2.0f, radius, paint);
            paint.setShader(null);
            paint.setStyle(Paint.Style.STROKE);
            // A one-dp white ring is inset by half its stroke width, so the outline stays inside
            // the view's bounds instead of being clipped.
            paint.setStrokeWidth(getResources().getDisplayMetrics().density);
            paint.setColor(Color.WHITE);
            canvas.drawCircle(getWidth() / 2.0f, getHeight() / 2.0f, radius - (paint.getStrokeWidth() / 2.0f), paint);
            paint.setStyle(Paint.Style.FILL);
        }
    }
}
