/*
 * Builds the sticker library panel: a one-row grid of categories above a four-column sticker grid.
 * The constructor fills the category adapter with every StickerCategory, marks the selected one,
 * and loads that category's stickers into StickerAdapter. StickerAdapter.submit derives a shared
 * scale and a base size for the whole list. onBindViewHolder uses both to size each preview,
 * applies an optional tint, and shows the bitmap from StickerImageLoader's cache or from a
 * background decode. selectedCategory and CategoryAdapter.selected are separate fields; both start
 * at TAPE and are set independently.
 */
package com.soltarex.collage.ui.panel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.LruCache;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.album.repo.DispatchFunction;
import app.callback.ActionLambda;
import app.collage4.StickerCatalog;
import app.callback.PanelDispatchFunction;
import app.callback.PanelDispatchRunnable;
import app.callback2.ActionDispatcher;
import app.callback2.AdapterClickListener;
import app.collage4.CollageSticker;
import app.collage4.StickerCategory;

import com.soltarex.collage.R;

import java.util.Iterator;
import java.util.List;

import kotlin.Result;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;

import sticker.StickerImageLoader;

/** Collage底部贴纸面板。负责分类切换、贴纸网格展示和点击回调分发。 */
public final class StickerPanel {
    public final RecyclerView stickerList;
    public final CategoryAdapter categoryAdapter;
    public final StickerAdapter stickerAdapter;
    public StickerCategory selectedCategory = StickerCategory.TAPE;
    public Function1<? super CollageSticker, Unit> onCategoryChanged;

    public StickerPanel(View root) {
        RecyclerView categoryList = root.findViewById(R.id.rv_sticker_categories);
        stickerList = root.findViewById(R.id.rv_sticker_library);
        categoryAdapter = new CategoryAdapter(new ActionLambda(this, 14));
        stickerAdapter = new StickerAdapter(new DispatchFunction(this, 11));
        // The span count equals the number of categories, so all categories sit side by side in
        // one row.
        categoryList.setLayoutManager(new GridLayoutManager(root.getContext(), StickerCategory.values().length));
        categoryList.setAdapter(categoryAdapter);
        // The list is assigned directly, so the notifyDataSetChanged call below is what makes the
        // row appear.
        categoryAdapter.categories = ArraysKt.toList(StickerCategory.values());
        categoryAdapter.selected = selectedCategory;
        categoryAdapter.notifyDataSetChanged();
        // Four columns here match the column count of 4 that StickerSpacingDecoration uses.
        stickerList.setLayoutManager(new GridLayoutManager(root.getContext(), 4));
        stickerList.setAdapter(stickerAdapter);
        // The selected category's stickers are shown from the start.
        stickerAdapter.submit(StickerCatalog.stickersForCategory(selectedCategory));
        stickerList.addItemDecoration(new StickerSpacingDecoration());
    }

    public static final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public static final int ITEM_TYPE = 0;
        public final TextView title;
        public final View indicator;

        public CategoryViewHolder(View itemView, ActionDispatcher onClick) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_sticker_category);
            indicator = itemView.findViewById(R.id.v_sticker_category_indicator);
            itemView.setOnClickListener(new AdapterClickListener(5, onClick, this));
        }
    }

    public static final class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final Function1<StickerCategory, Unit> onCategorySelected;
        public List<? extends StickerCategory> categories = CollectionsKt.emptyList();
        /**
         * Compared by identity in onBindViewHolder. After it changes, rows are only redrawn once
         * the adapter is notified.
         */
        public StickerCategory selected = StickerCategory.TAPE;

        public CategoryAdapter(ActionLambda onCategorySelected) {
            this.onCategorySelected = category -> {
                onCategorySelected.invoke(category);
                return Unit.INSTANCE;
            };
        }

        @Override
        public int getItemCount() {
            return categories.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int ignoredViewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collage_sticker_category, parent, false);
            return new CategoryViewHolder(view, new ActionDispatcher(this, 13));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            CategoryViewHolder viewHolder = (CategoryViewHolder) holder;
            StickerCategory category = categories.get(position);
            boolean isSelected = category == selected;
            viewHolder.title.setText(category.getTitleRes());
            viewHolder.title.setTypeface(isSelected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            // INVISIBLE rather than GONE keeps the indicator's space, so rows keep the same height
            // whether selected or not.
            viewHolder.indicator.setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public static final class StickerViewHolder extends RecyclerView.ViewHolder {
        public static final int ITEM_TYPE = 0;
        public final ImageView preview;

        public StickerViewHolder(View itemView, DispatchFunction onClick) {
            super(itemView);
            preview = itemView.findViewById(R.id.iv_sticker_preview);
            itemView.setOnClickListener(new AdapterClickListener(6, (function.Function1<Integer, Object>) onClick::invoke, this));
        }
    }

    public static final class StickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final Function1<CollageSticker, Unit> onStickerClick;
        public List<CollageSticker> stickers = CollectionsKt.emptyList();
        /**
         * The largest canvas width or height in the current list, but at least 1. Set by submit.
         */
        public float scale = 1f;
        /**
         * The display size in dp given to the largest dimension in the list: 82 for tape, 68
         * otherwise.
         */
        public int stickerSizeDp = 68;

        public StickerAdapter(DispatchFunction onStickerClick) {
            this.onStickerClick = onStickerClick;
        }

        public void submit(List<CollageSticker> stickers) {
            this.stickers = stickers;
            // 按贴纸的最大尺寸归一化缩放。
            Iterator<CollageSticker> it = stickers.iterator();
            Float maxSize;
            if (!it.hasNext()) {
                maxSize = null;
            } else {
                CollageSticker first = it.next();
                float max = Math.max(first.canvasWidth, first.canvasHeight);
                while (it.hasNext()) {
                    CollageSticker s = it.next();
                    max = Math.max(max, Math.max(s.canvasWidth, s.canvasHeight));
                }
                maxSize = max;
            }
            // For example, stickers of 2.0 × 1.0 and 1.5 × 3.0 give a scale of 3.0. An empty list
            // gives null and scale 1. A maximum below 1, such as 0.5, also leaves the scale at 1,
            // so those stickers draw smaller than stickerSizeDp.
            this.scale = (maxSize == null || maxSize < 1f) ? 1f : maxSize;
            // 胶带类贴纸使用更大的显示尺寸。
            CollageSticker firstSticker = CollectionsKt.firstOrNull(stickers);
            // Only the first sticker's category is checked, and an empty list gets 68.
            this.stickerSizeDp = (firstSticker != null ? firstSticker.category : null) == StickerCategory.TAPE ? 82 : 68;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return stickers.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int ignoredViewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collage_sticker, parent, false);
            return new StickerViewHolder(view, new DispatchFunction(this, 12));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            StickerViewHolder viewHolder = (StickerViewHolder) holder;
            CollageSticker sticker = stickers.get(position);
            // 所有贴纸按同一密度显示，再按 scale 归一化。
            float density = viewHolder.itemView.getResources().getDisplayMetrics().density;
            // With 68 dp, density 3 and scale 3, basePx is 68. A 1.5 × 3.0 sticker then gets 102 ×
            // 204 px, and the list's largest side fills 68 dp.
            float basePx = stickerSizeDp * density / scale;
            // Rounding and the floor of 1 keep a tiny canvas from giving a zero-sized view.
            int bitmapWidth = Math.max(1, MathKt.roundToInt(sticker.canvasWidth * basePx));
            int bitmapHeight = Math.max(1, MathKt.roundToInt(sticker.canvasHeight * basePx));
            ImageView imageView = viewHolder.preview;
            ViewGroup.LayoutParams lp = imageView.getLayoutParams();
            // Params are set back only when the size differs, which skips a layout request when a
            // recycled holder already has the right size.
            if (lp.width != bitmapWidth || lp.height != bitmapHeight) {
                lp.width = bitmapWidth;
                lp.height = bitmapHeight;
                imageView.setLayoutParams(lp);
            }

            PorterDuffColorFilter filter;
            if (sticker.isTintable) {
                int color = Color.BLACK; // 默认黑色
                String str = sticker.defaultTintColorHex;
                String colorHex = str == null ? "#000000" : str;
                Object invoke;
                try {
                    invoke = Color.parseColor(colorHex);
                } catch (Throwable th) {
                    invoke = new Result.Failure(th);
                }
                // 解析失败时使用黑色
                int argb = ((Number) (invoke instanceof Result.Failure ? Integer.valueOf(color) : invoke)).intValue();
                // An ARGB result of -1, opaque white, is also replaced by black. SRC_IN paints the
                // tint through the bitmap's alpha, so the sticker keeps its outline in one flat
                // color.
                filter = new PorterDuffColorFilter(argb != -1 ? argb : color, PorterDuff.Mode.SRC_IN);
            } else {
                // A null filter clears any tint left on a recycled view by an earlier tintable
                // sticker.
                filter = null;
            }
            imageView.setColorFilter(filter);
            String path = sticker.assetPath;
            // The asset path is stored as the view's tag before any load, and the same path is the
            // cache key.
            imageView.setTag(path);
            LruCache cache = StickerImageLoader.bitmapCache;
            Bitmap cachedBitmap = (Bitmap) cache.get(path);
            if (cachedBitmap != null) {
                imageView.setImageBitmap(cachedBitmap);
            } else {
                // Clearing the image first keeps a recycled view from showing the previous sticker
                // while the decode runs.
                imageView.setImageBitmap(null);
                Context context = viewHolder.itemView.getContext();
                // The result callback carries this holder and the path. It is called directly on a
                // cache hit and is passed to the decode task otherwise.
                PanelDispatchFunction panelDispatchFunction = new PanelDispatchFunction(3, viewHolder, path);
                // 再查一次内存缓存，未命中则在后台线程解码后回调
                Bitmap cached = (Bitmap) cache.get(path);
                if (cached != null) {
                    panelDispatchFunction.invoke(cached);
                } else {
                    // The background task receives the application context, not the item view's
                    // context.
                    Context applicationContext = context.getApplicationContext();
                    StickerImageLoader.decodeExecutor.execute(new PanelDispatchRunnable(1, applicationContext, path, panelDispatchFunction));
                }
            }
        }
    }

    public static final class StickerSpacingDecoration extends RecyclerView.ItemDecoration {
        public final int spacing;
        public final float gap;

        /**
         * spacing is used as the column count and gap as a width in dp.
         */
        public StickerSpacingDecoration() {
            this.spacing = 4;
            this.gap = 8f;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            // A view without an adapter position, such as one being removed, gets no offsets.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            float density = view.getResources().getDisplayMetrics().density;
            // Both terms convert 8 dp to pixels, and the larger is truncated, for example to 24 px
            // at density 3.
            int targetGap = (int) Math.max(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, gap, view.getResources().getDisplayMetrics()), gap * density);
            int column = position % spacing;
            // Each cell gives up three quarters of the gap, split so neighboring insets add up to
            // the full gap. With 24 px, columns 0 to 3 get left 0, 6, 12, 18 and right 18, 12, 6,
            // 0, and each gap between cells is 18 + 6 = 24.
            outRect.left = column * targetGap / spacing;
            outRect.right = targetGap - ((column + 1) * targetGap / spacing);
            // Rows after the first get the full gap on top. First-row items leave outRect.top
            // unset.
            if (position >= spacing) {
                outRect.top = targetGap;
            }
        }
    }
}
