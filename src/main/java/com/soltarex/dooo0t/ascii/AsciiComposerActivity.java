package com.soltarex.dooo0t.ascii;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.soltarex.dooo0t.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.album.repo.DispatchAction;
import app.ascii.sticker.AsciiComposerClickListener;
import app.ascii.sticker.AsciiParams;
import app.ascii.sticker.AsciiStickerItem;
import app.ascii.sticker.ClickHandler;
import app.ascii.sticker.BackgroundEffect;
import app.ascii.sticker.ComposerAction;
import app.ascii.sticker.ComposerCallbacks;
import app.ascii.sticker.ComposerSliderHandler;
import app.ascii.sticker.FloatSettingCallback;
import app.ascii.sticker.GradientRingView;
import app.ascii.sticker.ValueSeekListener;
import app.ascii.sticker.ComposerTitleProvider;
import app.ascii.sticker.ComposerStateHandler;
import app.ascii.sticker.EditorScreen;
import app.ascii.sticker.ImageEffects;
import app.ascii.sticker.PanelTab;
import app.ascii.sticker.StickerNode;
import app.ascii.sticker.StickerPresets;
import app.ascii.sticker.StickerOrigin;
import app.ascii.sticker.StickerSourceTab;
import app.ascii.sticker.StickerStore;
import app.ascii.sticker.VintageParams;
import app.callback2.ActionClickListener;
import app.callback2.AdapterClickListener;
import app.callback2.AdapterSecondaryClickListener;
import app.dispatch2.ResultDispatcher;
import app.media2.StaticImageImporter;
import export.StaticExportFlow;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function1;

/**
 * Composes ASCII stickers over a photo (route dooo0t://ascii_composer, extras extra_sticker_id and
 * extra_background_uri): the background can get an ASCII or vintage filter, stickers of the
 * library are placed, moved, tinted and resized on the canvas, and the composition is exported.
 */
public final class AsciiComposerActivity extends AppCompatActivity {

    /** Tints offered for the selected sticker. */
    public static final List<Integer> STICKER_COLORS = Arrays.asList(Color.WHITE, Color.BLACK, 0xFFFF4D4F, 0xFFFFC53D, 0xFF52C41A, 0xFF1890FF, 0xFF9254DE);

    public StickerCanvasView canvasView;
    public FrameLayout canvasContainer;
    public TextView placeholderText;
    public TextView uploadButton;
    public TextView downloadButton;
    private LinearLayout tabRow;
    private LinearLayout panel;

    public Bitmap backgroundBitmap;
    public Bitmap renderedBackground;
    public final AsciiParams asciiSettings = new AsciiParams();
    public final VintageParams vintageSettings = new VintageParams();
    public BackgroundEffect selectedFilter;
    public BackgroundEffect editingFilter;
    public EditorScreen editMode = EditorScreen.TABS;
    public PanelTab currentTab = PanelTab.MATERIAL;
    public StickerSourceTab sourceTab = StickerSourceTab.PRESET;

    public String initialStickerId;
    /** Set once the initial sticker has been placed. */
    public boolean pendingFlag;
    public List<AsciiStickerItem> userMaterials = new ArrayList<>();

    public ActivityResultLauncher<String> permissionLauncher;
    /** Opens the editor on the selected sticker; its result replaces the sticker. */
    public ActivityResultLauncher<Intent> resultLauncher;
    /** Set while a re-edit is being opened. */
    public boolean hasChanges;
    public View topBar;
    public View rootLayout;
    private ActivityResultLauncher<PickVisualMediaRequest> pickLauncher;

    public final Lazy<StaticExportFlow> disposable = LazyKt.lazy(() -> (StaticExportFlow) new ComposerAction(this, 0).invoke());

    public final Lazy<StaticImageImporter> imageLoader = LazyKt.lazy(() -> new StaticImageImporter(this,
            getString(R.string.ascii_title), androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this), busy -> kotlin.Unit.INSTANCE));

    /** A row of the layer list; it can be dragged to reorder. */
    public static final class LayerViewHolder extends RecyclerView.ViewHolder {
        public LayerViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> disposable.getValue().onPermissionResult(granted));
        pickLauncher = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), uri -> new ResultDispatcher(this, 4).onActivityResult((Uri) uri));
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ComposerCallbacks(this, 1));
        initialStickerId = getIntent().getStringExtra("extra_sticker_id");
        userMaterials = new StickerStore(new File(getFilesDir(), "ascii_stickers")).loadRecords();

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        rootLayout = root;
        LinearLayout bar = new LinearLayout(this);
        topBar = bar;
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.addView(button("←", v -> finish()));
        bar.addView(new View(this), new LinearLayout.LayoutParams(0, 1, 1f));
        uploadButton = button(getString(R.string.i18_jar_replaceimage), v -> pickImage());
        bar.addView(uploadButton);
        downloadButton = button(getString(R.string.ascii_download_image), v -> new DispatchAction(this, 7).invoke());
        downloadButton.setEnabled(false);
        bar.addView(downloadButton);
        root.addView(bar);

        canvasContainer = new FrameLayout(this);
        canvasContainer.setBackgroundColor(Color.LTGRAY);
        canvasView = new StickerCanvasView(this);
        canvasView.onSelectionChanged = new ComposerStateHandler(this, 1);
        canvasView.stickersChangedListener = new ComposerTitleProvider(this, 1);
        canvasContainer.addView(canvasView);
        placeholderText = button(getString(R.string.i18_jar_replaceimage), v -> pickImage());
        canvasContainer.addView(placeholderText, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        root.addView(canvasContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        tabRow = new LinearLayout(this);
        for (PanelTab tab : PanelTab.values()) {
            tabRow.addView(button(getString(tab.getTitleResId()), new ActionClickListener(7, this, tab)),
                    new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        root.addView(tabRow);
        HorizontalScrollView scroll = new HorizontalScrollView(this);
        panel = new LinearLayout(this);
        scroll.addView(panel);
        root.addView(scroll);
        setContentView(root);

        String background = getIntent().getStringExtra("extra_background_uri");
        if (background != null && savedInstanceState == null) {
            new ResultDispatcher(this, 4).onActivityResult(Uri.parse(background));
        }
        refreshUi();
    }

    public void pickImage() {
        pickLauncher.launch(new PickVisualMediaRequest.Builder()
                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build());
    }

    /** Renders the background with the selected filter and shows it on the canvas. */
    public void applyBackground() {
        Bitmap old = renderedBackground;
        renderedBackground = backgroundBitmap == null || selectedFilter == null ? null
                : ImageEffects.applyEffect(backgroundBitmap, selectedFilter, asciiSettings, vintageSettings, 1f);
        canvasView.setBackgroundBitmap(renderedBackground != null ? renderedBackground : backgroundBitmap);
        if (old != null && old != renderedBackground && old != backgroundBitmap) {
            old.recycle();
        }
    }

    /** The preview of a preset (its drawable) or of a saved sticker (its render file); null if absent. */
    public Bitmap loadPreviewBitmap(String stickerId) {
        for (AsciiStickerItem item : StickerPresets.PRESETS) {
            if (item.id.equals(stickerId)) {
                int res = getResources().getIdentifier(item.assetName == null ? "" : item.assetName, "drawable", getPackageName());
                return res == 0 ? null : BitmapFactory.decodeResource(getResources(), res);
            }
        }
        for (AsciiStickerItem item : userMaterials) {
            if (item.id.equals(stickerId) && item.imagePath != null) {
                return BitmapFactory.decodeFile(item.imagePath);
            }
        }
        return null;
    }

    public String colorToHex(int color) {
        return String.format("#%06X", color & 0xFFFFFF);
    }

    /** Rebuilds the bottom panel for the current mode and tab. */
    public void refreshUi() {
        for (int i = 0; i < tabRow.getChildCount(); i++) {
            tabRow.getChildAt(i).setAlpha(editMode == EditorScreen.TABS && PanelTab.values()[i] == currentTab ? 1f : 0.45f);
        }
        panel.removeAllViews();
        if (editMode == EditorScreen.STICKER_EDIT) {
            for (Integer color : STICKER_COLORS) {
                TextView swatch = button("●", new AdapterSecondaryClickListener(-1, this, color));
                swatch.setTextColor(color);
                panel.addView(swatch);
            }
            panel.addView(button("×", new AdapterSecondaryClickListener(-1, this, null)));
            StickerNode selected = canvasView.getSelected();
            AdapterClickListener customColour = new AdapterClickListener(8, selected == null ? null : selected.tintColorArgb, this);
            GradientRingView ring = new GradientRingView(this);
            ring.setOnClickListener(customColour);
            panel.addView(ring, new LinearLayout.LayoutParams((int) dpToPx(24), (int) dpToPx(24)));
            panel.addView(button(getString(R.string.ascii_custom_colour), customColour));
            panel.addView(button(getString(R.string.i18_jar_compose_reedit), new AsciiComposerClickListener(this, 1)));
        } else if (editMode == EditorScreen.FILTER_EDIT || currentTab == PanelTab.FILTER) {
            for (BackgroundEffect effect : BackgroundEffect.values()) {
                TextView item = button(effect.name(), new AdapterSecondaryClickListener(8, this, effect));
                item.setAlpha(effect == selectedFilter ? 1f : 0.6f);
                item.setEnabled(backgroundBitmap != null);
                panel.addView(item);
            }
            if (editMode == EditorScreen.FILTER_EDIT && editingFilter == BackgroundEffect.ASCII_BACKGROUND) {
                slider(R.string.i18_jar_compose_asciispacing, 8f, 64f, asciiSettings.spacing, new ComposerSliderHandler(this, 1));
                slider(R.string.i18_jar_compose_asciifontsize, 8f, 64f, asciiSettings.fontSize, (Function1) new FloatSettingCallback(this, 1)::invoke);
                slider(R.string.i18_jar_compose_asciiopacity, 0f, 1f, asciiSettings.opacity, (Function1) new FloatSettingCallback(this, 0)::invoke);
            } else if (editMode == EditorScreen.FILTER_EDIT && editingFilter == BackgroundEffect.VINTAGE_BLUR) {
                slider(R.string.i18_jar_compose_vintagesaturation, 0f, 2f, vintageSettings.saturation, new ComposerSliderHandler(this, 2));
                slider(R.string.i18_jar_compose_vintageblurradius, 0f, 5f, vintageSettings.blurRadius, new ComposerSliderHandler(this, 3));
            }
        } else if (currentTab == PanelTab.LAYER) {
            for (int i = 0; i < canvasView.stickers.size(); i++) {
                StickerNode node = canvasView.stickers.get(i);
                int index = i;
                TextView item = button(node.displayName, v -> canvasView.setSelectedIndex(index));
                item.setAlpha(i == canvasView.selectedIndex ? 1f : 0.6f);
                panel.addView(item);
            }
        } else {
            for (StickerSourceTab tab : StickerSourceTab.values()) {
                TextView item = button(getString(tab.getTitleResId()), new ActionClickListener(8, this, tab));
                item.setAlpha(tab == sourceTab ? 1f : 0.6f);
                panel.addView(item);
            }
            for (AsciiStickerItem item : sourceTab == StickerSourceTab.PRESET ? StickerPresets.PRESETS : userMaterials) {
                String title = item.titleResId != 0 ? getString(item.titleResId) : item.title;
                // the tapped sticker joins the canvas and its edit panel opens
                panel.addView(button(title, v -> new ClickHandler(0, loadPreviewBitmap(item.id), item, this).onClick(v)));
            }
        }
    }

    public float dpToPx(float dp) {
        return dp * getResources().getDisplayMetrics().density;
    }

    /** The label of a slider's value, to two decimals. */
    public String formatValue(float value) {
        return String.valueOf(Math.round(value * 100f) / 100f);
    }

    /** A setting of the filter being edited: title, a start..end slider and its value. */
    private void slider(int title, float start, float end, float value, Function1 onChange) {
        LinearLayout row = new LinearLayout(this);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.addView(button(getString(title), null));
        SeekBar bar = new SeekBar(this);
        bar.setMax(1000);
        TextView label = button("", null);
        bar.setOnSeekBarChangeListener(new ValueSeekListener(this, start, end, label, onChange));
        bar.setProgress(Math.round((value - start) / (end - start) * 1000f));
        row.addView(bar, new LinearLayout.LayoutParams((int) dpToPx(160), ViewGroup.LayoutParams.WRAP_CONTENT));
        row.addView(label);
        panel.addView(row);
    }

    private TextView button(String text, View.OnClickListener onClick) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextColor(Color.BLACK);
        view.setGravity(Gravity.CENTER);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setOnClickListener(onClick);
        return view;
    }
}
