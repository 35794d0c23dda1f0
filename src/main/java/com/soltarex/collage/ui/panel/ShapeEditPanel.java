/*
 * Builds and drives a shape editing area with two rows toggled by tabs: a colour row with a hue
 * wheel and ten preset swatches, and an effect row with six labelled chips. The constructor looks
 * up views under the given root, fills both rows, attaches click listeners and calls
 * updateModeTabs so that only the row matching editMode shows. Colour changes go through
 * applyPickedColor, which hands an updated Shape copy to onShapeChanged and re-outlines the
 * swatches; showColorPicker opens a sheet whose HSV picker and hex field feed that same method.
 * selectedShape and onShapeChanged are read here but never assigned in this class.
 */
package com.soltarex.collage.ui.panel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.callback2.ActionClickListener;
import app.callback2.AdapterSecondaryClickListener;
import app.collage4.CollageElement;
import app.collage4.OverlayElement;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.soltarex.collage.R;
import com.soltarex.widgets.view.HsvColorPickerView;

import function.Function1;

import select.holder.ItemUpdateAction;

import listeners.PanelClickListener;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class ShapeEditPanel {
    /**
     * When null, showColorPicker hides the eyedropper button; otherwise the button's listener is
     * given this function.
     */
    public final Function1<Function1<? super String, kotlin.Unit>, kotlin.Unit> eyedropperCallback;
    /**
     * Starts as COLOR; updateModeTabs treats any other value as effect mode.
     */
    public ColorEffectMode editMode;
    /**
     * Maps each preset hex string to its swatch view in insertion order; the hue wheel is not in
     * it. A repeated hex would replace the earlier entry, and that earlier view would no longer be
     * re-outlined.
     */
    public final LinkedHashMap colorViews;
    public final Context context;
    public final HorizontalScrollView colorScroll;

    public final Space topSpacer;
    public final HorizontalScrollView effectScroll;
    public final LinearLayout effectContainer;
    public final Space midSpacer;
    public final TextView colorTabView;
    public final TextView effectTabView;
    /**
     * Keyed by EffectKind, one holder per EFFECT_OPTIONS entry; a repeated kind would replace the
     * earlier holder while its view stays in the row.
     */
    public final LinkedHashMap effectHolders;
    /**
     * Used for the swatch corner radius; dpToPx reads the display metrics on each call instead.
     */
    public final float density;
    public static final List<String> COLOR_PRESETS;
    public static final List<EffectOption> EFFECT_OPTIONS;

    public CollageElement selectedShape;
    public Function1<? super OverlayElement.Shape, kotlin.Unit> onShapeChanged;
    public Function1<? super ColorEffectMode, kotlin.Unit> onEditModeChanged;

    /**
     * Pairs an effect kind with its label string id and icon drawable id; equals and hashCode
     * cover all three fields.
     */
    public static final class EffectOption {
        public final EffectKind kind;
        public final int labelRes;
        public final int iconRes;

        public EffectOption(EffectKind kind, int labelRes, int iconRes) {
            super();
            this.kind = kind;
            this.labelRes = labelRes;
            this.iconRes = iconRes;
        }

        @Override
        public String toString() {
            return "EffectOption(kind=" + kind + ", labelRes=" + labelRes + ", iconRes=" + iconRes + ")";
        }

        @Override
        public int hashCode() {
            int result = kind.hashCode();
            result = result * 31 + Integer.hashCode(labelRes);
            return result * 31 + Integer.hashCode(iconRes);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof EffectOption)) return false;
            EffectOption o = (EffectOption) other;
            if (kind != o.kind) return false;
            if (labelRes != o.labelRes) return false;
            return iconRes == o.iconRes;
        }
    }

    /**
     * An inner class, so it can use the panel's dpToPx for its 24dp square size.
     */
    public final class ColorWheelView extends View {
        public final Paint paint;

        public ColorWheelView(Context context) {
            super(context);
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            int sizePx = dpToPx(24.0f);
            setLayoutParams(new LinearLayout.LayoutParams(sizePx, sizePx));
        }

        @Override
        public final void onDraw(Canvas canvas) {
            // The radius fits the shorter side: a 48 by 40 px view gives r = 20.
            float r = Math.min(getWidth(), getHeight()) / 2.0f;
            // Red appears at both ends of the colour array, so the sweep closes without a seam;
            // null positions spread the seven colours evenly around the circle.
            paint.setShader(new SweepGradient(
                    getWidth() / 2.0f, getHeight() / 2.0f,
                    new int[]{Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED},
                    null));
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(getWidth() / 2.0f, getHeight() / 2.0f, r, paint);
            // The shader is cleared before stroking, so the outline is solid white rather than the
            // hue sweep.
            paint.setShader(null);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(getResources().getDisplayMetrics().density);
            paint.setColor(Color.WHITE);
            // The ring is inset by half the stroke so it stays inside the bounds: at density 2 the
            // stroke is 2 px, and r = 24 draws the ring at radius 23.
            canvas.drawCircle(getWidth() / 2.0f, getHeight() / 2.0f,
                    r - paint.getStrokeWidth() / 2.0f, paint);
            paint.setStyle(Paint.Style.FILL);
        }
    }

    /**
     * Keeps the chip container, icon and label of one effect together; equality compares the three
     * views.
     */
    public static final class EffectViewHolder {
        public final LinearLayout container;
        public final ImageView icon;
        public final TextView label;

        public EffectViewHolder(LinearLayout container, ImageView icon, TextView label) {
            super();
            this.container = container;
            this.icon = icon;
            this.label = label;
        }

        @Override
        public String toString() {
            return "EffectViewHolder(container=" + container + ", icon=" + icon + ", label=" + label + ")";
        }

        @Override
        public int hashCode() {
            int result = container.hashCode();
            result = result * 31 + icon.hashCode();
            return result * 31 + label.hashCode();
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof EffectViewHolder)) return false;
            EffectViewHolder o = (EffectViewHolder) other;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(container, o.container)) return false;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(icon, o.icon)) return false;
            return kotlin.jvm.internal.Intrinsics.areEqual(label, o.label);
        }
    }

    public ShapeEditPanel(View root, Function1<? super Function1<? super String, kotlin.Unit>, kotlin.Unit> eyedropperCallback) {
        super();
        // The unchecked cast only changes the generic type and adds no runtime check.
        this.eyedropperCallback = (Function1<Function1<? super String, kotlin.Unit>, kotlin.Unit>) (Function1) eyedropperCallback;
        this.editMode = ColorEffectMode.COLOR;
        this.colorViews = new LinkedHashMap();
        this.effectHolders = new LinkedHashMap();
        this.context = root.getContext();
        this.density = this.context.getResources().getDisplayMetrics().density;
        this.topSpacer = (Space) root.findViewById(R.id.spacer_shape_edit_top);
        FrameLayout view = (FrameLayout) root.findViewById(R.id.fl_shape_edit_controls);
        this.colorScroll = (HorizontalScrollView) root.findViewById(R.id.hsv_shape_edit_colors);
        this.effectScroll = (HorizontalScrollView) root.findViewById(R.id.hsv_shape_edit_effects);
        LinearLayout linearLayout = (LinearLayout) root.findViewById(R.id.ll_shape_edit_colors);
        this.effectContainer = (LinearLayout) root.findViewById(R.id.ll_shape_edit_effects);
        this.midSpacer = (Space) root.findViewById(R.id.spacer_shape_edit_mid);
        this.colorTabView = (TextView) root.findViewById(R.id.tv_shape_edit_mode_color);
        this.effectTabView = (TextView) root.findViewById(R.id.tv_shape_edit_mode_effect);
        // Clearing first means the colour row holds only the wheel and the swatches added below.
        linearLayout.removeAllViews();
        ColorWheelView wheel = new ColorWheelView(this.context);
        wheel.setContentDescription(wheel.getContext().getString(R.string.collage_shape_color_picker));
        wheel.setOnClickListener(new PanelClickListener(this, 13));
        LinearLayout.LayoutParams wheelParams = new LinearLayout.LayoutParams(dpToPx(24.0f), dpToPx(24.0f));
        wheelParams.rightMargin = dpToPx(16.0f);
        wheelParams.gravity = Gravity.CENTER_VERTICAL;
        linearLayout.addView(wheel, wheelParams);
        int i = 0;
        Iterator it = COLOR_PRESETS.iterator();
        while (it.hasNext()) {
            int idx = i;
            i++;
            // idx can go negative only after int overflow; with ten presets this branch is not
            // reached.
            if (idx < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            String hex = (String) it.next();
            View swatch = new View(this.context);
            swatch.setBackground(createSwatchDrawable(hex, false));
            swatch.setOnClickListener(new ActionClickListener(6, this, hex));
            // Each swatch is recorded under its hex string, so highlightSelectedSwatch can later
            // redraw it by key.
            this.colorViews.put(hex, swatch);
            // Only the last swatch drops its margin: indexes 0 to 8 get 16dp, and index 9,
            // "#C400C9", gets 0.
            float rm = (idx == kotlin.collections.CollectionsKt.getLastIndex(COLOR_PRESETS)) ? 0.0f : 16.0f;
            LinearLayout.LayoutParams swatchParams = new LinearLayout.LayoutParams(dpToPx(24.0f), dpToPx(24.0f));
            swatchParams.rightMargin = dpToPx(rm);
            swatchParams.gravity = Gravity.CENTER_VERTICAL;
            linearLayout.addView(swatch, swatchParams);
        }
        // As with the colour row, clearing first leaves only the chips built here.
        this.effectContainer.removeAllViews();
        int j = 0;
        Iterator iter = EFFECT_OPTIONS.iterator();
        while (iter.hasNext()) {
            int idx2 = j;
            j++;
            if (idx2 < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            final EffectOption option = (EffectOption) iter.next();
            Context ctx = this.context;
            final ImageView icon = new ImageView(ctx);
            icon.setImageResource(option.iconRes);
            icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
            TextView label = new TextView(ctx);
            label.setText(label.getContext().getString(option.labelRes));
            label.setTextColor(Color.WHITE);
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
            label.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
            label.setGravity(Gravity.CENTER);
            label.setIncludeFontPadding(false);
            LinearLayout container = new LinearLayout(ctx);
            container.setOrientation(LinearLayout.HORIZONTAL);
            container.setGravity(Gravity.CENTER_VERTICAL);
            container.setBackground(ContextCompat.getDrawable(container.getContext(),
                    R.drawable.bg_collage_shape_effect_unselected));
            container.setPadding(dpToPx(16.0f), 0, dpToPx(16.0f), 0);
            LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(dpToPx(14.0f), dpToPx(14.0f));
            iconParams.rightMargin = dpToPx(6.0f);
            kotlin.Unit unit = kotlin.Unit.INSTANCE;
            container.addView(icon, iconParams);
            container.addView(label, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            container.setOnClickListener(new AdapterSecondaryClickListener(4, this, option));
            // SRC_IN keeps the icon's alpha shape and paints it white.
            icon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
            EffectViewHolder holder = new EffectViewHolder(container, icon, label);
            this.effectHolders.put(option.kind, holder);
            // Chips are WRAP_CONTENT wide (-2) and 36dp tall, 8dp apart, with no margin after the
            // last one.
            float rm2 = (idx2 == kotlin.collections.CollectionsKt.getLastIndex(EFFECT_OPTIONS)) ? 0.0f : 8.0f;
            LinearLayout.LayoutParams eParams = new LinearLayout.LayoutParams(-2, dpToPx(36.0f));
            eParams.rightMargin = dpToPx(rm2);
            eParams.gravity = Gravity.CENTER_VERTICAL;
            this.effectContainer.addView(container, eParams);
        }
        final TextView colorTab = this.colorTabView;
        colorTab.setOnClickListener(new PanelClickListener(this, 12));
        final TextView effectTab = this.effectTabView;
        effectTab.setOnClickListener(new app.album.decode.ClickHandler(this, 8));
        // Applies the initial COLOR mode to the tabs, rows and spacers.
        updateModeTabs();
    }

    /**
     * Derives every visual of the mode switch from editMode alone, so it can be called again after
     * editMode changes.
     */
    public final void updateModeTabs() {
        boolean isColor = (this.editMode == ColorEffectMode.COLOR);
        this.colorTabView.setBackground(isColor
                ? ContextCompat.getDrawable(this.context, R.drawable.bg_collage_shape_edit_mode_tab_selected)
                : null);
        this.effectTabView.setBackground(isColor
                ? null
                : ContextCompat.getDrawable(this.context, R.drawable.bg_collage_shape_edit_mode_tab_selected));
        // Start from the regular face; a bold face passed with style 0 would stay bold
        this.colorTabView.setTypeface(Typeface.create(this.colorTabView.getTypeface(), Typeface.NORMAL), isColor ? 1 : 0);
        this.effectTabView.setTypeface(Typeface.create(this.effectTabView.getTypeface(), Typeface.NORMAL), isColor ? 0 : 1);
        // 0 is VISIBLE and 8 is GONE, so exactly one of the two rows shows at a time.
        this.colorScroll.setVisibility(isColor ? 0 : 8);
        this.effectScroll.setVisibility(isColor ? 8 : 0);
        ViewGroup.LayoutParams topParams = this.topSpacer.getLayoutParams();
        // Colour mode uses a 43dp top and a 23dp middle spacer, effect mode 52dp and 24dp; at
        // density 2 the top spacer becomes 86 or 104 px.
        int topHeight = dpToPx(isColor ? 43.0f : 52.0f);
        // Layout params are set again only when the height actually differs, which avoids a
        // relayout on repeated calls.
        if (topParams.height != topHeight) {
            topParams.height = topHeight;
            this.topSpacer.setLayoutParams(topParams);
        }
        ViewGroup.LayoutParams midParams = this.midSpacer.getLayoutParams();
        int midHeight = dpToPx(isColor ? 23.0f : 24.0f);
        if (midParams.height != midHeight) {
            midParams.height = midHeight;
            this.midSpacer.setLayoutParams(midParams);
        }
    }

    /**
     * Does nothing unless the selected element's style is a Shape.
     */
    public final void applyPickedColor(int color) {
        CollageElement selected = this.selectedShape;
        OverlayElement body = selected != null ? selected.getStyle() : null;
        OverlayElement.Shape shape = (body instanceof OverlayElement.Shape) ? (OverlayElement.Shape) body : null;
        if (shape == null) {
            return;
        }
        // Alpha is dropped before formatting: 0x80FF0000 becomes "#FF0000".
        int rgb = color & 0x00_FF_FF_FF;
        String hex = String.format(Locale.US, "#%06X", Integer.valueOf(rgb));
        String fillColor = shape.getFillColor();
        // The comparison ignores case, so a stored "#ff0000" counts as unchanged and neither the
        // callback nor the highlight runs.
        if (kotlin.text.StringsKt.equals(fillColor, hex, true)) {
            return;
        }
        Function1<? super OverlayElement.Shape, kotlin.Unit> it = this.onShapeChanged;
        if (it != null) {
            // The listener receives a copy of the shape with the new hex as its fill colour.
            it.invoke(OverlayElement.Shape.copy$default(shape, hex, 0.0f, false, 0.0f, 0.0f, false, false, 0.0f, false, false, false, false, null, 65534));
        }
        // This runs even when onShapeChanged is null; a hex that is not a preset leaves every
        // swatch with the thin outline.
        highlightSelectedSwatch(hex);
    }

    /**
     * Builds a 6dp-rounded rectangle filled with the colour and outlined in white, 3dp when
     * selected and 1.5dp otherwise.
     */
    public final GradientDrawable createSwatchDrawable(String colorHex, boolean isSelected) {
        Object result;
        try {
            result = Color.parseColor(colorHex);
        } catch (Throwable e) {
            result = new kotlin.Result.Failure(e);
        }
        // Unparsable colours fall back to white
        int fillColor = ((Number) (result instanceof kotlin.Result.Failure ? Integer.valueOf(Color.WHITE) : result)).intValue();
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setCornerRadius(this.density * 6.0f);
        gradientDrawable.setColor(fillColor);
        int strokeWidth = dpToPx(isSelected ? 3.0f : 1.5f);
        // The stroke is kept at least 1 px: at density 0.5, 1.5dp gives 0.75, which truncates to 0
        // and is raised to 1.
        if (!(strokeWidth >= 1)) {
            strokeWidth = 1;
        }
        gradientDrawable.setStroke(strokeWidth, Color.WHITE);
        return gradientDrawable;
    }

    public final int dpToPx(float dp) {
        // The cast truncates rather than rounds: 1.5dp at density 2.75 is 4.125 and becomes 4 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, this.context.getResources().getDisplayMetrics());
    }

    /**
     * Rebuilds the drawable of every preset swatch; the match ignores case, so "#ffffff" outlines
     * the "#FFFFFF" swatch thickly.
     */
    public final void highlightSelectedSwatch(String selectedHex) {
        LinkedHashMap colorViews2 = this.colorViews;
        Iterator<Map.Entry> iterator = colorViews2.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = iterator.next();
            String hex = (String) entry.getKey();
            View view = (View) entry.getValue();
            view.setBackground(createSwatchDrawable(hex, kotlin.text.StringsKt.equals(hex, selectedHex, true)));
        }
    }

    public final void showColorPicker(int initialColor) {
        Context ctx = this.context;
        BottomSheetDialog sheet = new BottomSheetDialog(ctx);
        View view = LayoutInflater.from(ctx).inflate(R.layout.bottom_sheet_collage_color_picker, null, false);
        sheet.setContentView(view);
        sheet.setOnShowListener(new BottomSheetShowListener(sheet, 1));
        HsvColorPickerView picker = (HsvColorPickerView) view.findViewById(R.id.color_picker_view);
        EditText hexInput = (EditText) view.findViewById(R.id.et_hex_color);
        View btnEyedropper = view.findViewById(R.id.btn_eyedropper);
        // The picker colour and hex text are set before any listener is attached, so these
        // starting values never reach HexColorWatcher or the picker's colour listener.
        picker.setColor(initialColor);
        int rgb = initialColor & 0x00_FF_FF_FF;
        // 0xFF00C601, for example, is shown as "#00C601".
        String formatted = String.format(Locale.US, "#%06X", Integer.valueOf(rgb));
        hexInput.setText(formatted);
        hexInput.setHintTextColor(Color.parseColor("#555555"));
        // The same BooleanRef goes to the picker's colour listener and to the hex watcher; the
        // watcher skips edits while it is set.
        final kotlin.jvm.internal.Ref.BooleanRef updating = new kotlin.jvm.internal.Ref.BooleanRef();
        ItemUpdateAction onPicked = new ItemUpdateAction(1, updating, hexInput, this);
        picker.setOnColorChanged(color -> (kotlin.Unit) onPicked.invoke(color));
        hexInput.addTextChangedListener(new HexColorWatcher(updating, picker, this));
        hexInput.setOnEditorActionListener(new EditorDoneListener(sheet, 0));
        Function1<Function1<? super String, kotlin.Unit>, kotlin.Unit> callback = this.eyedropperCallback;
        // With a callback, the eyedropper button gets a listener holding the sheet, the callback
        // and this panel.
        if (callback != null) {
            if (btnEyedropper != null) {
                btnEyedropper.setOnClickListener(new DispatchClickListener(1, sheet, callback, this));
            }
        } else if (btnEyedropper != null) {
            // No eyedropper available: hide its button
            btnEyedropper.setVisibility(View.GONE);
        }
        sheet.show();
    }

    static {
        // Built once in the static initializer, before any constructor reads it; this order is the
        // left-to-right order of the swatches.
        COLOR_PRESETS = kotlin.collections.CollectionsKt.listOf(new String[]{"#FFFFFF", "#000000", "#009CFE",
                "#00C601", "#FFC600", "#FF7D00", "#AD5D24", "#FF004B",
                "#D753DA", "#C400C9"});
        // This order sets the chip order, starting with COMPRESS, and differs from the declaration
        // order of EffectKind.
        EFFECT_OPTIONS = kotlin.collections.CollectionsKt.listOf(new EffectOption[]{
                new EffectOption(EffectKind.COMPRESS, R.string.collage_shape_effect_compress, R.drawable.ic_collage_effect_compress),
                new EffectOption(EffectKind.HOLLOW,   R.string.collage_shape_effect_hollow,   R.drawable.ic_collage_effect_hollow),
                new EffectOption(EffectKind.DOTS,     R.string.collage_shape_effect_dots,     R.drawable.ic_collage_effect_dots),
                new EffectOption(EffectKind.ROTATE,   R.string.collage_shape_effect_rotate,   R.drawable.ic_collage_effect_rotate),
                new EffectOption(EffectKind.SHAKE,    R.string.collage_shape_effect_shake,    R.drawable.ic_collage_effect_shake),
                new EffectOption(EffectKind.BLINK,    R.string.collage_shape_effect_blink,    R.drawable.ic_collage_effect_blink)});
    }

    /**
     * Used as the key of effectHolders and carried by each EffectOption.
     */
    public enum EffectKind {
        HOLLOW,
        DOTS,
        ROTATE,
        SHAKE,
        BLINK,
        COMPRESS;

        /**
         * Built once from values(), so getEntries returns the same cached list on each call.
         */
        private static final kotlin.enums.EnumEntries<EffectKind> ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

        public static kotlin.enums.EnumEntries<EffectKind> getEntries() {
            return ENTRIES;
        }
    }

}
