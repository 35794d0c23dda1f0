/*
 * Shows the sticker shape library as a four-column grid and turns item taps into shape selections.
 * The constructor wires a RecyclerView with a GridLayoutManager, a ShapeAdapter and a spacing
 * decoration, then loads StickerShape.PANEL_ORDER into the adapter. On each bind, the adapter sets
 * the preview's shape, then sizes and shifts it per shape, converting dp values to pixels with the
 * screen density. The four-column count appears both in the layout manager and in
 * SpacingItemDecoration, which finds columns with position % 4, so the two must change together.
 */
package com.soltarex.collage.ui.panel;

import android.graphics.Rect;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.ActionLambda;
import app.callback2.ActionDispatcher;
import app.callback2.AdapterSecondaryClickListener;
import app.collage4.StickerShape;

import com.soltarex.collage.R;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** Collage底部形状库面板。负责展示形状并分发选择。 */
public final class ShapeLibraryPanel {
    public ShapeLibraryPanel(View root) {
        RecyclerView shapeList = root.findViewById(R.id.rv_shape_library);
        // ShapeAdapter wraps this dispatcher in a Function1 that returns Unit, and taps on a shape
        // reach the dispatcher through it.
        ShapeAdapter adapter = new ShapeAdapter(new ActionDispatcher(this, 11));
        shapeList.setLayoutManager(new GridLayoutManager(root.getContext(), 4));
        shapeList.setAdapter(adapter);
        // 8 dp is converted to pixels once here, for example 22 px at a density of 2.75, and the
        // decoration keeps that fixed pixel value.
        shapeList.addItemDecoration(new SpacingItemDecoration((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, root.getContext().getResources().getDisplayMetrics())));
        // The list is assigned directly, which RecyclerView does not observe, so
        // notifyDataSetChanged is needed before the grid shows the shapes.
        adapter.shapes = StickerShape.PANEL_ORDER;
        adapter.notifyDataSetChanged();
    }

    /**
     * Public and not assigned in this class, so its value comes from outside.
     */
    public Function1<? super StickerShape, Unit> onShapeSelected;

    public static final class ShapeViewHolder extends RecyclerView.ViewHolder {
        public static final int ITEM_TYPE = 0;
        public final CollageShapePreviewView preview;

        public ShapeViewHolder(View itemView, ActionLambda onClick) {
            super(itemView);
            preview = itemView.findViewById(R.id.v_shape_preview);
            itemView.setOnClickListener(new AdapterSecondaryClickListener(5, (function.Function1<Integer, Object>) onClick::invoke, this));
        }
    }

    public static final class ShapeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final Function1<StickerShape, Unit> onShapeClick;
        /**
         * Starts empty, so getItemCount is 0 until the list is replaced. Any replacement must be
         * followed by a change notification.
         */
        public List<? extends StickerShape> shapes = CollectionsKt.emptyList();

        public ShapeAdapter(ActionDispatcher onShapeClick) {
            // Adapts the dispatcher to a Function1 that forwards the shape and returns Unit.
            this.onShapeClick = shape -> {
                onShapeClick.invoke(shape);
                return Unit.INSTANCE;
            };
        }

        @Override
        public int getItemCount() {
            return shapes.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int ignoredViewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collage_shape, parent, false);
            // Each new holder gets its own ActionLambda built from this adapter, and the holder
            // installs it as the item's click handler.
            return new ShapeViewHolder(view, new ActionLambda(this, 13));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ShapeViewHolder viewHolder = (ShapeViewHolder) holder;
            StickerShape shape = shapes.get(position);
            viewHolder.preview.setKind(shape);
            // Per-shape preview size and offset, in dp.
            ShapePreviewLayout layout;
            // Each shape is handled by name. An unlisted value reaches the default branch and
            // throws NoWhenBranchMatchedException, so a new StickerShape constant needs its own
            // case here before it can be bound.
            switch (shape) {
                case SQUARE:
                    layout = new ShapePreviewLayout(52f, 52f, 0f, 12);
                    break;
                case ROUNDED_RECTANGLE:
                    layout = new ShapePreviewLayout(54f, 54f, -1f, 4);
                    break;
                case CIRCLE:
                    layout = new ShapePreviewLayout(55f, 55f, 0f, 12);
                    break;
                case TRIANGLE:
                    layout = new ShapePreviewLayout(64f, 67f, 1.5f, 4);
                    break;
                case INVERTED_TRIANGLE:
                    layout = new ShapePreviewLayout(64f, 67f, -1.5f, 4);
                    break;
                case RIGHT_TRIANGLE:
                    layout = new ShapePreviewLayout(71f, 68f, 37f, -2f);
                    break;
                case DIAMOND:
                    layout = new ShapePreviewLayout(44f, 44f, 0f, 12);
                    break;
                case PENTAGON:
                    layout = new ShapePreviewLayout(65f, 62f, 0f, 12);
                    break;
                case HEXAGON:
                    layout = new ShapePreviewLayout(62f, 59f, 0f, 12);
                    break;
                case SKEWED_DIAMOND:
                    layout = new ShapePreviewLayout(68f, 66f, 14f, -10f);
                    break;
                case OVAL:
                    layout = new ShapePreviewLayout(68f, 48f, 0f, 12);
                    break;
                case HEART:
                    layout = new ShapePreviewLayout(64f, 60f, 0f, 12);
                    break;
                case STAR:
                    layout = new ShapePreviewLayout(63f, 63f, 0f, 12);
                    break;
                case FIVE_POINT_STAR:
                    layout = new ShapePreviewLayout(63f, 63f, 0f, 12);
                    break;
                case LIGHTNING:
                    layout = new ShapePreviewLayout(52f, 68f, 0f, 12);
                    break;
                case CLOUD:
                    layout = new ShapePreviewLayout(70f, 56f, 0f, 12);
                    break;
                case BURST:
                    layout = new ShapePreviewLayout(65f, 65f, 0f, 12);
                    break;
                case WAVY_CIRCLE:
                    layout = new ShapePreviewLayout(65f, 65f, 0f, 12);
                    break;
                case FLOWER:
                    layout = new ShapePreviewLayout(65f, 65f, 0f, 12);
                    break;
                case ARCH:
                    layout = new ShapePreviewLayout(58f, 66f, 0f, 12);
                    break;
                case RIBBON:
                    layout = new ShapePreviewLayout(72f, 52f, 0f, 12);
                    break;
                case FOUR_POINT_SPARKLE:
                    layout = new ShapePreviewLayout(64f, 64f, 0f, 12);
                    break;
                case SPARKLE_STAR:
                    layout = new ShapePreviewLayout(67f, 67f, 0f, 12);
                    break;
                case SPEECH_BUBBLE:
                    layout = new ShapePreviewLayout(68f, 58f, 0f, 12);
                    break;
                case ARROW:
                    layout = new ShapePreviewLayout(70f, 54f, 0f, 12);
                    break;
                case WAVY_LINE:
                    layout = new ShapePreviewLayout(72f, 44f, 0f, 12);
                    break;
                case EXCLAMATION_MARK:
                    layout = new ShapePreviewLayout(58f, 68f, 0f, 12);
                    break;
                case QUESTION_MARK:
                    layout = new ShapePreviewLayout(58f, 68f, 0f, 12);
                    break;
                // These numbered shapes share one layout. The two groups below differ only in
                // their values.
                case FIGMA_01:
                case FIGMA_02:
                case FIGMA_03:
                case FIGMA_04:
                case FIGMA_05:
                case FIGMA_06:
                case FIGMA_07:
                case FIGMA_08:
                case FIGMA_09:
                case FIGMA_12:
                case FIGMA_13:
                case FIGMA_14:
                case FIGMA_15:
                case FIGMA_16:
                case FIGMA_17:
                case FIGMA_18:
                case FIGMA_19:
                case FIGMA_20:
                case FIGMA_22:
                case FIGMA_23:
                case FIGMA_24:
                case FIGMA_25:
                case FIGMA_26:
                case FIGMA_27:
                case FIGMA_28:
                case FIGMA_29:
                case FIGMA_30:
                case FIGMA_31:
                case FIGMA_32:
                case FIGMA_33:
                case FIGMA_34:
                    layout = new ShapePreviewLayout(54f, 54f, 0f, 12);
                    break;
                case FIGMA_10:
                case FIGMA_11:
                    layout = new ShapePreviewLayout(66f, 66f, 0f, 12);
                    break;
                case FIGMA_21:
                    layout = new ShapePreviewLayout(62f, 62f, 0f, 12);
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // Multiplying by density and casting to int truncates. At density 2.75, 52 dp gives
            // 143 px, and 55 dp gives 151 px from 151.25.
            float density = viewHolder.itemView.getResources().getDisplayMetrics().density;
            // The existing layout params object is edited and set back, so the preview picks up
            // the new size.
            ViewGroup.LayoutParams lp = viewHolder.preview.getLayoutParams();
            lp.width = (int) (layout.widthDp * density);
            lp.height = (int) (layout.heightDp * density);
            viewHolder.preview.setLayoutParams(lp);
            // Translation moves the drawn preview after layout. The offsets therefore shift the
            // shape inside its cell without changing the cell's measured size or its neighbors.
            viewHolder.preview.setTranslationX(layout.offsetXDp * density);
            viewHolder.preview.setTranslationY(layout.offsetYDp * density);
        }
    }

    public static final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
        public final int spacing;

        public SpacingItemDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Offsets come from the adapter position. A view being removed can report NO_POSITION,
            // and then no offset is set.
            int position = parent.getChildAdapterPosition(view);
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            int column = position % 4;
            // Integer division drops an odd pixel, so a spacing of 21 gives 10 on each inner side
            // and a gap of 20 between neighbors.
            int halfSpacing = spacing / 2;
            // With a spacing of 22, position 5 is column 1 of row 2 and gets left 11, right 11 and
            // top 22. Position 0 gets left 0, right 11 and top 0. The outer edges of the first and
            // last columns get no inset.
            outRect.left = column == 0 ? 0 : halfSpacing;
            outRect.right = column == 3 ? 0 : halfSpacing;
            // The first row has no top inset, and each later row is pushed down by the full
            // spacing.
            outRect.top = position < 4 ? 0 : spacing;
        }
    }
}
