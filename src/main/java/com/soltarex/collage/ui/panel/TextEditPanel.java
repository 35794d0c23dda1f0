/*
 * Controls the text-editing panel inside a given view tree. The constructor finds the panel's
 * views. It then builds a round swatch for each preset colour and a labelled button for each font,
 * keying both maps by colour hex or font id. It also sets the size slider and every click
 * listener, highlights the starting tab and asks for window insets. The style being edited is kept
 * in currentStyle, and setStyle is the single point where a new style is stored, shown and
 * reported. currentToolType decides which tab updateToolTabs highlights and which of the two
 * palettes is visible.
 */
package com.soltarex.collage.ui.panel;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import function.Function1;

import com.soltarex.collage.R;
import com.soltarex.collage.ui.canvas.CollageStickerScaleSlider;

import app.callback2.AdapterClickListener;
import app.callback2.AdapterSecondaryClickListener;
import app.album.repo.DispatchFunction;
import app.collage4.CollageFonts;
import app.collage4.EditorSection;
import app.collage4.OverlayElement;
import app.collage4.OverlayTextAlignment;
import app.collage4.TextFillStyle;
import app.collage4.TextFontDefinition;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class TextEditPanel {
    /**
     * The seven colours run in order from the top-left to the bottom-right corner of the rainbow
     * swatch's gradient.
     */
    public static final int[] rainbowColors = {Color.parseColor("#FF004B"), Color.parseColor("#FF7D00"), Color.parseColor("#FFC600"), Color.parseColor("#00C601"), Color.parseColor("#009CFE"), Color.parseColor("#5D5FEF"), Color.parseColor("#C400C9")};
    public final LinearLayout accessoryContainer;
    public final ImageView alignmentIcon;
    public final FrameLayout alignmentToolButton;
    public final FrameLayout backgroundToolButton;
    public final int bottomPadding;
    public final FrameLayout colorToolButton;
    public final View colorSwatchView;
    public final HorizontalScrollView colorPalette;
    /**
     * Keyed by the preset hex string; the LinkedHashMap keeps the order in which the swatches
     * appear.
     */
    public final LinkedHashMap<String, View> colorViews;
    public final Context context;
    public OverlayElement.Text currentStyle;
    public EditorSection currentToolType;
    public final float density;
    public final TextView doneButton;
    public final FrameLayout fontToolButton;
    public final LinearLayout fontPaletteContainer;
    public final HorizontalScrollView fontPalette;
    /**
     * Keyed by font id, in the order of CollageFonts.fonts.
     */
    public final LinkedHashMap<String, TextView> fontViews;
    public final CollageStyledEditText textContent;
    public Function0<kotlin.Unit> onDismiss;
    public Function1<? super OverlayElement.Text, kotlin.Unit> onStyleChanged;
    public Function1<? super String, kotlin.Unit> onTextChanged;
    public final CollageStickerScaleSlider sizeSlider;
    /**
     * Read by EditTextWatcher; while it is true, edits in the editor are not passed to
     * onTextChanged.
     */
    public boolean suppressTextCallback;
    public String text;
    /**
     * Passed with every style to the editor's applyStyle; like any float field it starts at 0.
     */
    public float textSize;

    public TextEditPanel(View root) {
        Context context = root.getContext();
        this.context = context;
        this.density = context.getResources().getDisplayMetrics().density;
        this.currentToolType = EditorSection.COLOR;
        this.colorViews = new LinkedHashMap<>();
        this.fontViews = new LinkedHashMap<>();
        this.doneButton = root.findViewById(R.id.tv_text_done);
        this.textContent = root.findViewById(R.id.et_text_content);
        this.sizeSlider = root.findViewById(R.id.sb_text_size);
        this.colorPalette = root.findViewById(R.id.hsv_text_color_palette);
        this.fontPalette = root.findViewById(R.id.hsv_text_font_palette);
        LinearLayout colorPaletteContainer = root.findViewById(R.id.ll_text_color_palette);
        this.fontPaletteContainer = root.findViewById(R.id.ll_text_font_palette);
        this.colorToolButton = root.findViewById(R.id.tv_text_tool_color);
        this.fontToolButton = root.findViewById(R.id.tv_text_tool_font);
        this.alignmentToolButton = root.findViewById(R.id.tv_text_tool_alignment);
        this.backgroundToolButton = root.findViewById(R.id.tv_text_tool_background);
        this.colorSwatchView = root.findViewById(R.id.v_text_tool_color_swatch);
        this.alignmentIcon = root.findViewById(R.id.iv_text_tool_alignment);
        LinearLayout linearLayout = root.findViewById(R.id.ll_text_accessory);
        this.accessoryContainer = linearLayout;
        // Read once here, before the insets listener is attached at the end of the constructor.
        this.bottomPadding = linearLayout.getPaddingBottom();
        this.currentStyle = new OverlayElement.Text(0);
        // Clearing first means the palette holds only the swatches built below.
        colorPaletteContainer.removeAllViews();
        int colorIndex = 0;
        for (Object colorItem : OverlayElement.Text.PRESET_COLORS) {
            int nextColorIndex = colorIndex + 1;
            // The index goes negative only if the counter overflowed int; in that case it throws
            // and never uses a wrapped index.
            if (colorIndex < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            String color = (String) colorItem;
            View swatch = new View(this.context);
            swatch.setBackground(createSwatchDrawable(color, false));
            // Each swatch's listener carries its own hex string.
            swatch.setOnClickListener(new AdapterSecondaryClickListener(6, this, color));
            this.colorViews.put(color, swatch);
            // Only the last swatch has no end margin; with five presets, indices 0 to 3 get 12 dp
            // and index 4 gets 0.
            float marginEnd = colorIndex == kotlin.collections.CollectionsKt.getLastIndex(OverlayElement.Text.PRESET_COLORS) ? 0.0f : 12.0f;
            // A 24 dp square with an oval background, so it draws as a 24 dp circle.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dpToPx(24.0f), dpToPx(24.0f));
            layoutParams.rightMargin = dpToPx(marginEnd);
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
            colorPaletteContainer.addView(swatch, layoutParams);
            colorIndex = nextColorIndex;
        }
        LinearLayout fontContainer = this.fontPaletteContainer;
        fontContainer.removeAllViews();
        int fontIndex = 0;
        List<TextFontDefinition> fonts = CollageFonts.fonts;
        for (Object fontItem : fonts) {
            int nextFontIndex = fontIndex + 1;
            if (fontIndex < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            TextFontDefinition font = (TextFontDefinition) fontItem;
            TextView fontButton = new TextView(this.context);
            String displayName = font.displayName;
            final String fontId = font.id;
            fontButton.setText(displayName);
            fontButton.setTextColor(Color.WHITE);
            // In sp, so the label follows the user's font scale.
            fontButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f);
            fontButton.setGravity(Gravity.CENTER);
            fontButton.setIncludeFontPadding(false);
            // 12 dp of padding on each side; the height is fixed at 30 dp by the layout params
            // below.
            fontButton.setPadding(dpToPx(12.0f), 0, dpToPx(12.0f), 0);
            fontButton.setBackground(createToolBackground(false));
            // Fall back to the default typeface when the font cannot be loaded
            Typeface typeface;
            // Any failure to load the font, of any Throwable type, falls back to Typeface.DEFAULT,
            // so a bad font still gives a usable button.
            try {
                typeface = CollageFonts.getTypeface(fontButton.getContext(), fontId);
            } catch (Throwable e) {
                typeface = Typeface.DEFAULT;
            }
            fontButton.setTypeface(typeface);
            // Stores the resolved typeface on the button, so it can be read back from the view
            // later.
            fontButton.setTag(R.id.tv_text_tool_font, typeface);
            fontButton.setOnClickListener(new AdapterClickListener(7, this, font));
            this.fontViews.put(fontId, fontButton);
            // An 8 dp gap after every font button except the last.
            float marginEnd2 = fontIndex == kotlin.collections.CollectionsKt.getLastIndex(fonts) ? 0.0f : 8.0f;
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, dpToPx(30.0f));
            layoutParams2.rightMargin = dpToPx(marginEnd2);
            layoutParams2.gravity = Gravity.CENTER_VERTICAL;
            fontContainer.addView(fontButton, layoutParams2);
            fontIndex = nextFontIndex;
        }
        // The slider allows whole sizes from 10 to 30, which is 21 values.
        this.sizeSlider.setMinValue(10.0f);
        this.sizeSlider.setMaxValue(30.0f);
        this.sizeSlider.setStep(1.0f);
        this.sizeSlider.setOnValueCommitted(new DispatchFunction(this, 13));
        this.textContent.addTextChangedListener(new EditTextWatcher(this));
        this.doneButton.setOnClickListener(new TextEditPanelClickListener(this, 0));
        root.setOnClickListener(new AlignmentTabClickListener(this, 0));
        this.colorToolButton.setOnClickListener(new ColorBackgroundTabClickListener(this, 0));
        this.fontToolButton.setOnClickListener(new TextEditPanelClickListener(this, 1));
        this.alignmentToolButton.setOnClickListener(new AlignmentTabClickListener(this, 1));
        this.backgroundToolButton.setOnClickListener(new ColorBackgroundTabClickListener(this, 1));
        // The tab's swatch is always the rainbow one, drawn with the thicker selected ring.
        this.colorSwatchView.setBackground(createSwatchDrawable("rainbow", true));
        // currentToolType is COLOR at this point, so the colour tab starts highlighted and only
        // the colour palette is shown.
        updateToolTabs();
        ViewCompat.setOnApplyWindowInsetsListener(root, new BottomInsetsListener(this));
        // A request made before the view is attached would have no window to act on, so it is
        // deferred to WindowAttachListener.
        if (root.isAttachedToWindow()) {
            ViewCompat.requestApplyInsets(root);
        } else {
            root.addOnAttachStateChangeListener(new WindowAttachListener());
        }
    }

    /**
     * Stores the style, shows its size on the slider and restyles the editor at the current
     * textSize before notifying onStyleChanged. The listener is only called when it is set.
     */
    public final void setStyle(OverlayElement.Text style) {
        this.currentStyle = style;
        this.sizeSlider.setValue(style.getFontSize());
        this.textContent.applyStyle(style, this.textSize);
        Function1<? super OverlayElement.Text, kotlin.Unit> listener = this.onStyleChanged;
        if (listener != null) {
            listener.invoke(style);
        }
    }

    /**
     * A tap on the alignment tool steps the text from current to the next alignment (CENTER, LEFT,
     * RIGHT, then CENTER again) and shows that alignment's icon.
     */
    public final void applySelection(OverlayTextAlignment current) {
        // Steps only when current matches the stored alignment; otherwise the same style is
        // applied again, which still refreshes the icon and calls onStyleChanged.
        OverlayElement.Text next = this.currentStyle.getAlignment() == current
                ? this.currentStyle.flipAlignment() : this.currentStyle;
        OverlayTextAlignment alignment = next.getAlignment();
        // LEFT and RIGHT have their own icons; any other alignment shows the centre icon.
        this.alignmentIcon.setImageResource(alignment == OverlayTextAlignment.LEFT ? R.drawable.ic_collage_text_align_left
                : alignment == OverlayTextAlignment.RIGHT ? R.drawable.ic_collage_text_align_right
                : R.drawable.ic_collage_text_align_center);
        setStyle(next);
    }

    /** A tap on the background tool steps the text from current to the next background style. */
    public final void applySelection(TextFillStyle current) {
        // Uses the same guard: when current does not match the stored background, the unchanged
        // style is applied again and reported.
        setStyle(this.currentStyle.getBackground() == current ? this.currentStyle.cycleBackgroundStyle() : this.currentStyle);
    }

    public final void updateToolTabs() {
        Drawable alignment;
        Drawable background;
        // One drawable instance is shared, but only one tab matches currentToolType, so at most
        // one tab has it at a time.
        Drawable colorBackground = ContextCompat.getDrawable(this.context, R.drawable.bg_collage_shape_edit_mode_tab_selected);
        Drawable drawable = this.currentToolType == EditorSection.COLOR ? colorBackground : null;
        this.colorToolButton.setBackground(drawable);
        Drawable drawable2 = this.currentToolType == EditorSection.FONT ? colorBackground : null;
        this.fontToolButton.setBackground(drawable2);
        if (this.currentToolType == EditorSection.ALIGNMENT) {
            alignment = colorBackground;
        } else {
            alignment = null;
        }
        this.alignmentToolButton.setBackground(alignment);
        if (this.currentToolType == EditorSection.BACKGROUND) {
            background = colorBackground;
        } else {
            background = null;
        }
        this.backgroundToolButton.setBackground(background);
        // 0 is View.VISIBLE and 8 is View.GONE; on the alignment and background tabs, neither
        // palette is shown.
        this.colorPalette.setVisibility(this.currentToolType == EditorSection.COLOR ? 0 : 8);
        HorizontalScrollView horizontalScrollView = this.fontPalette;
        horizontalScrollView.setVisibility(this.currentToolType == EditorSection.FONT ? 0 : 8);
    }

    public final int dpToPx(float dp) {
        // The cast truncates, e.g. 12 dp at density 2.625 is 31.5, which gives 31 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, this.context.getResources().getDisplayMetrics());
    }

    /**
     * A rounded rectangle with 15 dp corners and semi-transparent white fill. Selected
     * adds a white stroke.
     */
    public final GradientDrawable createToolBackground(boolean selected) {
        GradientDrawable toolBackground = new GradientDrawable();
        toolBackground.setShape(GradientDrawable.RECTANGLE);
        toolBackground.setCornerRadius(15.0f * this.density);
        // Alpha 0x4D, about 30%, when selected and 0x33, about 20%, when not.
        toolBackground.setColor(Color.parseColor(selected ? "#4DFFFFFF" : "#33FFFFFF"));
        if (selected) {
            // Never thinner than 1 px; at density 3 the stroke is 4 px, since 4.5 is truncated.
            toolBackground.setStroke((int) Math.max(1, 1.5f * this.density), Color.WHITE);
        }
        return toolBackground;
    }

    public final Drawable createSwatchDrawable(String colorHex, boolean selected) {
        // At density 2 this is 6 px when selected and 3 px when not; at low densities it stays at
        // least 1 px.
        int strokeWidth = (int) Math.max(1, (selected ? 3.0f : 1.5f) * this.density);
        // Any casing of "rainbow" asks for the gradient swatch instead of a parsed colour.
        if (kotlin.text.StringsKt.equals(colorHex, "rainbow", true)) {
            // Gradient-filled circle with a white ring on top
            PaintDrawable rainbowFill = new PaintDrawable();
            // Half of a 24 dp swatch, which matches the circle drawn by the OvalShape.
            rainbowFill.setCornerRadius((int) (24.0f * this.density) / 2.0f);
            rainbowFill.setShape(new OvalShape());
            rainbowFill.setShaderFactory(new RainbowShaderFactory());
            rainbowFill.getPaint().setStyle(Paint.Style.FILL);
            GradientDrawable ring = new GradientDrawable();
            ring.setShape(GradientDrawable.OVAL);
            ring.setColor(Color.TRANSPARENT);
            ring.setStroke(strokeWidth, Color.WHITE);
            // The ring is the second layer, so it is drawn over the gradient fill.
            return new LayerDrawable(new Drawable[]{rainbowFill, ring});
        }
        // Unparsable colours are shown as white
        int fillColor;
        try {
            // Color.parseColor throws for strings it cannot parse; those swatches show white.
            fillColor = Color.parseColor(colorHex);
        } catch (Throwable e) {
            fillColor = Color.WHITE;
        }
        GradientDrawable indicator = new GradientDrawable();
        indicator.setShape(GradientDrawable.OVAL);
        indicator.setColor(fillColor);
        indicator.setStroke(strokeWidth, Color.WHITE);
        return indicator;
    }

    public final void hideKeyboard() {
        Object systemService = this.context.getSystemService(Context.INPUT_METHOD_SERVICE);
        InputMethodManager manager;
        // getSystemService can return null or another type; in either case nothing is done.
        if (systemService instanceof InputMethodManager) {
            manager = (InputMethodManager) systemService;
        } else {
            manager = null;
        }
        if (manager != null) {
            manager.hideSoftInputFromWindow(this.textContent.getWindowToken(), 0);
        }
    }
}
