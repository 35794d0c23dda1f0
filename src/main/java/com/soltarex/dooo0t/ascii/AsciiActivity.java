package com.soltarex.dooo0t.ascii;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;

import com.soltarex.dooo0t.R;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import app.album.decode.ClickHandler;
import app.ascii.AsciiRenderConfig;
import app.ascii.RenderPreset;
import app.ascii.sticker.AsciiPresetPackage;
import app.ascii.sticker.ActivityChangeCallback;
import app.ascii.sticker.ActivityValueCallback;
import app.ascii.sticker.AsciiClickListener;
import app.ascii.sticker.AsciiTextWatcher;
import app.ascii.sticker.ColorPickerClickListener;
import app.ascii.sticker.SeekBarValueListener;
import app.ascii.sticker.ToggleClickListener;
import app.ascii.sticker.AsciiEditorState;
import app.ascii.sticker.ComposeOverlayHolder;
import app.ascii.sticker.SectionTab;
import app.ascii.sticker.StickerLoader;
import app.dispatch2.MultiResultHandler;
import app.dispatch2.ResultDispatcher;
import app.media2.StaticImageImporter;
import app.ascii.sticker.AsciiInitAction;
import export.ExportSpec;
import export.StaticExportFlow;
import export.EncodeStrategy;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * The ASCII sticker editor (route dooo0t://ascii_editor). It opens a sticker of the library
 * (extra_ascii_sticker_id) or a picked image, renders it through AsciiEditorViewModel, and offers
 * the charset styles of each section, download, and save to the library; started for re-editing
 * (extra_ascii_reedit_*), its done button hands the render back to the composer.
 */
public final class AsciiActivity extends AppCompatActivity {

    /** The charsets the style section offers, in order. */
    public static final List<RenderPreset> charsetTypes = Arrays.asList(RenderPreset.values());

    private AsciiEditorViewModel viewModel;

    public SectionTab selectedTab = SectionTab.STYLE;

    private boolean reEdit;

    private ActivityResultLauncher<String> permissionLauncher;

    public ActivityResultLauncher<PickVisualMediaRequest> pickLauncher;

    public final Lazy<StaticExportFlow> renderCache = LazyKt.lazy(() -> new StaticExportFlow(this,
            new ExportSpec("ascii", EncodeStrategy.PNG_LOSSLESS), permissionLauncher, LifecycleOwnerKt.getLifecycleScope(this),
            () -> getString(R.string.ascii_download_image), busy -> {
                this.loadingView.setVisibility(busy ? ViewGroup.VISIBLE : ViewGroup.GONE);
                return Unit.INSTANCE;
            }));

    public final Lazy<StaticImageImporter> streamLoader = LazyKt.lazy(() -> (StaticImageImporter) new AsciiInitAction(this, 0).invoke());

    public final Lazy<ComposeOverlayHolder> sessionHolder = LazyKt.lazy(() -> new ComposeOverlayHolder(this));

    private ImageView preview;
    private ProgressBar loadingView;
    private LinearLayout tabRow;
    private LinearLayout panel;

    /** A toggle of the panel; onChange runs when it is switched. */
    public static final class ToggleItem {
        public final String title;
        public final kotlin.jvm.functions.Function0<Unit> onChange;

        public ToggleItem(String title, kotlin.jvm.functions.Function0<Unit> onChange) {
            this.title = title;
            this.onChange = onChange;
        }
    }

    public AsciiEditorViewModel getViewModel() {
        return viewModel;
    }

    public AsciiEditorViewModel viewModelRef() {
        return viewModel;
    }

    /** True when started from the composer to re-edit one of its stickers. */
    public boolean hasSourceBitmap() {
        return reEdit;
    }

    /** Puts the draft image (the last one picked) back into the editor, if there is one. */
    public void restoreDraft() {
        android.graphics.Bitmap image = draft.DraftStorage.loadDraft(this, "ascii");
        if (image != null) {
            viewModel.setStickerImage(image, viewModel.uiState.getValue().sourceName);
        }
    }

    public String colorToHex(int color) {
        return String.format("#%06X", color & 0xFFFFFF);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(AsciiEditorViewModel.class);
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new MultiResultHandler(this, 2));
        pickLauncher = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), uri -> new ResultDispatcher(this, 3).onActivityResult((Uri) uri));
        reEdit = getIntent().hasExtra("extra_ascii_reedit_rel_w");

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.addView(button("←", new AsciiClickListener(this, 0)));
        TextView title = new TextView(this);
        title.setText(R.string.ascii_title);
        title.setTextColor(Color.BLACK);
        title.setTextSize(18f);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(button(getString(R.string.i18_jar_replaceimage), new AsciiClickListener(this, 1)));
        bar.addView(button(getString(R.string.i18_jar_editsave_saveasset), new ClickHandler(this, 9)));
        root.addView(bar);

        preview = new ImageView(this);
        preview.setScaleType(ImageView.ScaleType.FIT_CENTER);
        preview.setBackgroundColor(Color.LTGRAY);
        root.addView(preview, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        loadingView = new ProgressBar(this);
        loadingView.setVisibility(ViewGroup.GONE);
        root.addView(loadingView);

        tabRow = new LinearLayout(this);
        for (SectionTab tab : SectionTab.values()) {
            TextView t = button(getString(tab.getTitleResId()), v -> {
                if (selectedTab != tab) {
                    selectedTab = tab;
                    rebuildPanel();
                }
            });
            tabRow.addView(t);
        }
        // The four titles are wider than a phone together: the row scrolls, each title on one line.
        HorizontalScrollView tabScroll = new HorizontalScrollView(this);
        tabScroll.addView(tabRow);
        root.addView(tabScroll);
        ScrollView scroll = new ScrollView(this);
        panel = new LinearLayout(this);
        panel.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(panel);
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 0.6f));
        setContentView(root);

        FlowLiveDataConversions.asLiveData(viewModel.uiState).observe(this, state -> {
            AsciiEditorState s = (AsciiEditorState) state;
            preview.setImageBitmap(s.renderedBitmap != null ? s.renderedBitmap : s.sourceBitmap);
            loadingView.setVisibility(s.isRendering || s.isSaving ? ViewGroup.VISIBLE : ViewGroup.GONE);
        });

        String stickerId = getIntent().getStringExtra("extra_ascii_sticker_id");
        if (stickerId != null && viewModel.uiState.getValue().sourceBitmap == null) {
            StickerLoader loader = new StickerLoader(getFilesDir(), stickerId, viewModel);
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                    (scope, continuation) -> loader.load((kotlin.coroutines.Continuation) continuation))
                    .invokeOnCompletion(error -> { runOnUiThread(() -> { startStarlightIfOn(); rebuildPanel(); }); return Unit.INSTANCE; });
        }
        String presetAsset = getIntent().getStringExtra("extra_ascii_preset_asset_name");
        if (presetAsset != null && viewModel.uiState.getValue().sourceBitmap == null) {
            int res = getResources().getIdentifier(presetAsset, "drawable", getPackageName());
            android.graphics.Bitmap bitmap = res == 0 ? null : android.graphics.BitmapFactory.decodeResource(getResources(), res);
            int titleRes = getIntent().getIntExtra("extra_ascii_preset_title_res", 0);
            String presetId = getIntent().getStringExtra("extra_ascii_preset_id");
            AsciiPresetPackage.INSTANCE.ensureLoaded(this);
            AsciiRenderConfig config = presetId == null ? null : AsciiPresetPackage.presets.get(presetId.toUpperCase(java.util.Locale.ROOT));
            viewModel.updateSticker(bitmap, titleRes != 0 ? getString(titleRes) : "ascii", config != null ? config : new AsciiRenderConfig());
            startStarlightIfOn();
        }
        rebuildPanel();
    }

    /** Opened on a config with starlight on, starts the star image's load as the Starlight toggle does. */
    private void startStarlightIfOn() {
        if (viewModel.uiState.getValue().config.starlightEnabled) ActivityChangeCallback.startStarlight(this);
    }

    /** Fills the panel with the selected section's choices and marks the selected tab. */
    public void rebuildPanel() {
        for (int i = 0; i < tabRow.getChildCount(); i++) {
            tabRow.getChildAt(i).setAlpha(SectionTab.values()[i] == selectedTab ? 1f : 0.45f);
        }
        panel.removeAllViews();
        if (selectedTab == SectionTab.STYLE) {
            RenderPreset current = viewModel.uiState.getValue().config.characterSet;
            for (int i = 0; i < charsetTypes.size(); i++) {
                RenderPreset preset = charsetTypes.get(i);
                int index = i;
                TextView item = button(preset.name(), v -> new ActivityValueCallback(this, -1).invoke(index));
                item.setAlpha(preset == current ? 1f : 0.6f);
                panel.addView(item);
            }
            return;
        }
        AsciiRenderConfig config = viewModel.uiState.getValue().config;
        if (selectedTab == SectionTab.ATTRIBUTES) {
            slider(R.string.i18_jar_panel_characterspacing, config.characterSpacing * 100f, new ActivityValueCallback(this, 1));
            slider(R.string.i18_jar_panel_contrast, config.brightness / 0.45f * 50f + 50f, (Function1) new ActivityChangeCallback(this, 2)::invoke);
            toggle(R.string.i18_jar_panel_sourcecolors, config.usesSourceColors, new ActivityChangeCallback(this, 0));
            if (config.characterSet == RenderPreset.CUSTOM) {
                EditText pattern = new EditText(this);
                pattern.setHint(R.string.i18_jar_panel_customcharacters);
                pattern.setText(config.customPattern);
                pattern.addTextChangedListener(new AsciiTextWatcher(this));
                panel.addView(pattern);
            }
        } else if (selectedTab == SectionTab.EFFECTS) {
            toggle(R.string.i18_jar_panel_gloweffect, config.glowEnabled, new ActivityChangeCallback(this, 3));
            panel.addView(button(getString(R.string.i18_jar_panel_glowcolor), new ColorPickerClickListener(this, config.glowColor, new ActivityValueCallback(this, 2)::invoke)));
            toggle(R.string.i18_jar_panel_starlighteffect, config.starlightEnabled, new ActivityChangeCallback(this, 4));
            slider(R.string.i18_jar_panel_starlightsize, config.starlightSize * 100f, new ActivityValueCallback(this, 0));
        } else {
            panel.addView(button(getString(R.string.i18_jar_panel_backgroundcolor), new ColorPickerClickListener(this, config.backgroundColor, new ActivityChangeCallback(this, 1))));
            toggle(R.string.i18_jar_panel_sourceimage, config.showSourceImage, on -> { viewModel.updateStyle(new app.ascii.sticker.BooleanStateUpdater((Boolean) on, 0)); rebuildPanel(); return Unit.INSTANCE; });
            slider(R.string.i18_jar_panel_sourceopacity, config.sourceOpacity * 100f, new ActivityValueCallback(this, 3));
        }
    }

    /** The label of a slider's value: whole percent. */
    public String formatValue(float value) {
        return String.valueOf(Math.round(value));
    }

    /** A row of the panel: title, a 0..100 slider and its value. */
    private void slider(int title, float value, Function1 onChange) {
        LinearLayout row = new LinearLayout(this);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.addView(button(getString(title), null));
        SeekBar bar = new SeekBar(this);
        bar.setMax(1000);
        TextView label = button("", null);
        bar.setOnSeekBarChangeListener(new SeekBarValueListener(this, 0f, 100f, label, onChange));
        bar.setProgress(Math.round(value * 10f));
        row.addView(bar, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        row.addView(label);
        panel.addView(row);
    }

    /** A switch of the panel, marked when on; a tap sends the other state. */
    private void toggle(int title, boolean on, function.Function1 onChange) {
        TextView item = button(getString(title), new ToggleClickListener(onChange, on));
        item.setAlpha(on ? 1f : 0.6f);
        panel.addView(item);
    }

    private TextView button(String text, android.view.View.OnClickListener onClick) {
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
