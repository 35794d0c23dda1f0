/*
 * Builds the photo panel with two tabs, crop and border, and keeps its views in step with the mode
 * field. The constructor looks up every view under the panel root. It wires the border option list
 * and the color swatch row to dispatch objects built with this panel, attaches click listeners to
 * both tabs, and then calls updateTabs so the first render matches the starting mode. The border
 * list is filled once from the shared BORDER_OPTIONS. Each row is drawn as selected or not by
 * comparing its option with the adapter's canvasState, so changing that state needs a fresh bind
 * to show.
 */
package com.soltarex.collage.ui.panel;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.AdapterCallback;
import app.callback2.ActionClickListener;
import app.callback2.ActionDispatcher;
import function.Function1;
import app.collage4.CollageElement;
import app.collage4.FrameStyle;
import app.collage4.OverlayElement;
import com.soltarex.collage.R;
import collage.state.EditorIntent;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;
import app.album.repo.DispatchFunction;

import java.util.ArrayList;
import java.util.List;

/**
 * “照片”面板，包含“裁剪照片”与“照片边框”两个标签页。
 */
public final class CollageBorderPanel {

    /**
     * 当前面板在“照片”入口内的二级模式。
     */
    public enum CropBorderMode {
        CROP,
        BORDER;

        /**
         * Built once from values(), so getEntries hands back the same list on every call instead
         * of copying the enum array each time.
         */
        private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

        public static kotlin.enums.EnumEntries<CropBorderMode> getEntries() {
            return $ENTRIES;
        }
    }

    /**
     * 边框候选项：无边框 + 所有边框样式。
     */
    public abstract static class BorderOption {
        /**
         * Each option supplies an emoji and a string resource, and the adapter writes both into
         * one row.
         */
        public abstract String getEmoji();

        @StringRes
        public abstract int getLabelRes();

        /**
         * Shared instance standing for no border; equals accepts any NoBorderOption, so
         * comparisons do not depend on being the same object as INSTANCE.
         */
        public static final class NoBorderOption extends BorderOption {
            public static final NoBorderOption INSTANCE = new NoBorderOption();
            public static final int labelRes = R.string.collage_photo_border_none;
            public static final String emoji = "\uD83D\uDEAB";

            @Override
            public @NonNull String getEmoji() {
                return emoji;
            }

            @Override
            public int getLabelRes() {
                return labelRes;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof NoBorderOption)) {
                    return false;
                }
                return true;
            }

            /**
             * A fixed hash gives every NoBorderOption the same value, which keeps it consistent
             * with equals.
             */
            @Override
            public int hashCode() {
                return 1618776519;
            }

            @Override
            public String toString() {
                return "NoBorder";
            }
        }

        public static final class StyleBorderOption extends BorderOption {
            public final FrameStyle style;
            public final int labelRes;
            public final String emoji;

            /**
             * Maps each FrameStyle to its label string; a style with no case falls to default and
             * throws, and because the static initializer builds an option for every FrameStyle,
             * that throw would stop the class from loading.
             */
            public StyleBorderOption(@NonNull FrameStyle style) {
                this.style = style;
                int label;
                switch (style) {
                    case LINE:
                        label = R.string.collage_photo_border_line;
                        break;
                    case GLOW:
                        label = R.string.collage_photo_border_glow;
                        break;
                    case SKETCH:
                        label = R.string.collage_photo_border_sketch;
                        break;
                    case FREE_SKETCH:
                        label = R.string.collage_photo_border_free_sketch;
                        break;
                    case INNER_SKETCH:
                        label = R.string.collage_photo_border_inner_sketch;
                        break;
                    case PAPER:
                        label = R.string.collage_photo_border_paper;
                        break;
                    case PAPER2:
                        label = R.string.collage_photo_border_paper2;
                        break;
                    case POLAROID:
                        label = R.string.collage_photo_border_polaroid;
                        break;
                    case STAMP:
                        label = R.string.collage_photo_border_stamp;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                labelRes = label;
                // The emoji comes from the style itself, while the label is chosen by the switch
                // above.
                emoji = style.getEmoji();
            }

            @Override
            public @NonNull String getEmoji() {
                return emoji;
            }

            @Override
            public @StringRes int getLabelRes() {
                return labelRes;
            }

            /**
             * Two options are equal when they wrap the same style; label and emoji are not
             * compared because both are derived from the style.
             */
            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof StyleBorderOption)) {
                    return false;
                }
                StyleBorderOption option = (StyleBorderOption) other;
                return style == option.style;
            }

            @Override
            public int hashCode() {
                return style.hashCode();
            }

            @Override
            public String toString() {
                return "StyleOption(style=" + style + ")";
            }
        }
    }

    /**
     * NoBorder comes first, then one option per FrameStyle in declaration order; with the nine
     * styles the switch handles, that gives ten entries, with index 0 being no border.
     */
    public static final List<BorderOption> BORDER_OPTIONS;
    static {
        ArrayList<BorderOption> options = new ArrayList<>();
        options.add(BorderOption.NoBorderOption.INSTANCE);
        FrameStyle[] styles = FrameStyle.values();
        ArrayList<BorderOption> styleOptions = new ArrayList<>(styles.length);
        for (FrameStyle style : styles) {
            styleOptions.add(new BorderOption.StyleBorderOption(style));
        }
        options.addAll(styleOptions);
        // Made unmodifiable because the list is public and the same instance is handed to the
        // adapter below.
        BORDER_OPTIONS = java.util.Collections.unmodifiableList(options);
    }

    /**
     * Preset swatch colors, given to ColorSwatchPanel in this order.
     */
    public static final List<String> colorHexes = kotlin.collections.CollectionsKt.listOf(new String[]{
        "#FFFFFF",
        "#000000",
        "#00A8FF",
        "#24D06B",
        "#FFD23F",
        "#FF8A2A",
        "#B66A38",
        "#FF2B7A",
        "#C02BFF"
    });

    public @Nullable CollageElement cropState;
    public @Nullable Function0<kotlin.Unit> onDismiss;
    public final View rootView;
    public final Function1<EditorIntent, kotlin.Unit> onStyleChanged;
    /**
     * Starts at CROP, so a new panel opens on the crop tab; updateTabs derives every tab visual
     * from this value.
     */
    public @NonNull CropBorderMode mode = CropBorderMode.CROP;
    public final TextView cropTab;
    public final TextView borderTab;
    public final TextView cropHint;
    public final LinearLayout borderContainer;
    public final HorizontalScrollView colorScroll;
    public final BorderOptionAdapter borderAdapter;
    public final ColorSwatchPanel colorSection;

    /**
     * Each id looked up here must exist in panelRoot's layout, because the fields are used without
     * null checks in updateTabs and the adapter setup.
     */
    public CollageBorderPanel(
        @NonNull View panelRoot,
        @NonNull Function1<? super EditorIntent, kotlin.Unit> onStyleChanged,
        @NonNull Function1<? super Function1<? super String, kotlin.Unit>, kotlin.Unit> onLaunchColorPicker
    ) {
        rootView = panelRoot;
        this.onStyleChanged = (Function1<EditorIntent, kotlin.Unit>) onStyleChanged;
        cropTab = panelRoot.findViewById(R.id.tv_crop_photo);
        borderTab = panelRoot.findViewById(R.id.tv_photo_border);
        cropHint = panelRoot.findViewById(R.id.tv_crop_hint);
        borderContainer = panelRoot.findViewById(R.id.ll_border_container);
        RecyclerView styleList = panelRoot.findViewById(R.id.rv_border_style);
        colorScroll = panelRoot.findViewById(R.id.hsv_border_color);
        LinearLayout colorSwatchContainer = panelRoot.findViewById(R.id.ll_border_color);

        // The adapter and the swatch panel each receive a dispatch object holding this panel and a
        // numeric code, 9 and 10, and the color picker launcher is passed through unchanged.
        borderAdapter = new BorderOptionAdapter(new DispatchFunction(this, 9));
        colorSection = new ColorSwatchPanel(
            colorSwatchContainer,
            colorHexes,
            new ActionDispatcher(this, 10),
            (Function1) onLaunchColorPicker
        );

        // Both tabs share one listener class and are told apart by their codes: 10 for crop and 11
        // for border.
        cropTab.setOnClickListener(new listeners.PanelClickListener(this, 10));
        borderTab.setOnClickListener(new listeners.PanelClickListener(this, 11));

        // A horizontal manager lays the options out as a single scrollable row of pills.
        styleList.setLayoutManager(
            new LinearLayoutManager(panelRoot.getContext(), RecyclerView.HORIZONTAL, false)
        );
        styleList.setAdapter(borderAdapter);
        // The adapter constructor set an empty list, so after options are swapped in,
        // notifyDataSetChanged tells the list to rebind every row.
        borderAdapter.options = BORDER_OPTIONS;
        borderAdapter.notifyDataSetChanged();

        // Applies the visuals for the starting CROP mode before the panel is first shown.
        updateTabs();
    }

    /**
     * Exactly one tab gets the selected background and bold text, and the other gets no background
     * and normal text; in CROP the hint shows and the border controls are GONE, and in BORDER it
     * is the reverse. Example: with mode BORDER, isCrop is false, so borderTab turns bold with the
     * background, cropHint becomes GONE and borderContainer becomes VISIBLE.
     */
    public final void updateTabs() {
        boolean isCrop = mode == CropBorderMode.CROP;
        cropTab.setBackground(isCrop ? ContextCompat.getDrawable(rootView.getContext(), R.drawable.bg_collage_photo_tab_selected) : null);
        borderTab.setBackground(!isCrop ? ContextCompat.getDrawable(rootView.getContext(), R.drawable.bg_collage_photo_tab_selected) : null);
        // Typeface.create starts from the tab's current typeface, so the font family is kept and
        // only the bold or normal style changes.
        cropTab.setTypeface(Typeface.create(cropTab.getTypeface(), isCrop ? Typeface.BOLD : Typeface.NORMAL));
        borderTab.setTypeface(Typeface.create(borderTab.getTypeface(), isCrop ? Typeface.NORMAL : Typeface.BOLD));
        cropHint.setVisibility(isCrop ? View.VISIBLE : View.GONE);
        borderContainer.setVisibility(isCrop ? View.GONE : View.VISIBLE);
    }

    /**
     * Holds the three views of one option pill, and attaches one click listener to the whole row,
     * built with the item-click function and this holder.
     */
    public static final class BorderOptionViewHolder extends RecyclerView.ViewHolder {

        public static final int VIEW_TYPE = 0;

        public final LinearLayout pillView;
        public final TextView emojiView;
        public final TextView labelView;

        public BorderOptionViewHolder(@NonNull View view, @NonNull function.Function1 onItemClick) {
            super(view);
            pillView = view.findViewById(R.id.ll_border_pill);
            emojiView = view.findViewById(R.id.tv_border_emoji);
            labelView = view.findViewById(R.id.tv_border_label);
            view.setOnClickListener(new ActionClickListener(5, onItemClick, this));
        }
    }

    /**
     * Draws the border options as pills and highlights the one matching canvasState; neither
     * canvasState nor options notifies the list when assigned, so the owner must call a notify
     * method after changing them.
     */
    public static final class BorderOptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Null means no photo state has been given yet; binding then falls back to a default
         * Photo.
         */
        public @Nullable OverlayElement.Photo canvasState;
        public final kotlin.jvm.functions.Function1<BorderOption, kotlin.Unit> onOptionClick;
        public @NonNull List<? extends BorderOption> options;

        public BorderOptionAdapter(@NonNull DispatchFunction onOptionClick) {
            this.onOptionClick = onOptionClick;
            options = kotlin.collections.CollectionsKt.emptyList();
        }

        @Override
        public int getItemCount() {
            return options.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder only ever creates BorderOptionViewHolder.
            BorderOptionViewHolder borderHolder = (BorderOptionViewHolder) holder;
            BorderOption option = options.get(position);
            OverlayElement.Photo currentState = canvasState;
            if (currentState == null) {
                currentState = new OverlayElement.Photo(null, null, null, null, 127);
            }
            boolean selected;
            // No border is selected exactly when the photo has none, and a style is selected only
            // when there is a border with that same style, so at most one pill is highlighted.
            // Example: a photo with a GLOW border marks the GLOW pill, and the no-border pill and
            // every other style stay unselected.
            if (option instanceof BorderOption.NoBorderOption) {
                selected = currentState.isNoBorder();
            } else {
                // BorderOption has exactly these two subclasses in this file; any other subclass
                // reaching this point throws.
                if (!(option instanceof BorderOption.StyleBorderOption)) {
                    throw new NoWhenBranchMatchedException();
                }
                selected = !currentState.isNoBorder()
                    && currentState.getBorderStyle() == ((BorderOption.StyleBorderOption) option).style;
            }
            borderHolder.emojiView.setText(option.getEmoji());
            // The int overload of setText resolves the string resource in the current locale.
            borderHolder.labelView.setText(option.getLabelRes());
            borderHolder.pillView.setBackgroundResource(
                selected ? R.drawable.bg_collage_border_pill_selected : R.drawable.bg_collage_border_pill_unselected
            );
        }

        @Override
        public @NonNull RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView attaches row views itself.
            View child = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collage_border_option, parent, false);
            // Each holder gets a callback built with this adapter and code 12, which its row click
            // listener invokes.
            return new BorderOptionViewHolder(child, new AdapterCallback(this, 12));
        }
    }
}
