/*
 * Kind-indexed Function1 with two captured objects. invoke casts first, second and input to the
 * types the chosen body needs and runs one of thirteen callbacks: view toggles, editor intents and
 * listener calls, state reducers, SVG rasterising, grid content and album result handling. The
 * whole switch sits in a try block whose catch rethrows any Throwable unchanged through
 * sneakyThrow, so checked exceptions raised inside, such as SVG parse errors, reach the caller
 * without a throws clause. Bodies 2 and 8 return a new document or state and body 6 returns
 * applyAction's result. Body 9 returns the rendered Bitmap, and every other body returns
 * Unit.INSTANCE.
 */
package app.callback;

import app.ascii.AsciiRenderConfig;
import app.ascii.RenderPreset;
import app.ascii.sticker.AsciiPresetPackage;
import app.ascii.sticker.PresetStateUpdater;
import app.collage4.CollageDocument;
import app.collage4.CollageElement;
import app.collage4.CollageSticker;
import app.collage4.OverlayElement;
import app.dots.AspectRatio;
import app.event.DefaultImageResultEvent;
import app.headphone.PlacementMode;
import app.headphone.StateReducer;
import app.jsbridge.handlers.AlbumUploadCoroutineKt;
import app.jsbridge.handlers.OpenAlbumPickerHandler;
import app.knit.ColorStyle;
import app.knit.KnitPlacedMaterial;
import app.knit2.EditorAction2;
import app.knit2.KnitEditorState;
import app.knit2.KnitStitchType;
import app.knit2.LayoutMode;
import app.knit2.OffsetCalculator;
import app.livephoto.LivePhotoPlayer;
import app.view.ViewWrapper;
import app.sticker.IndexedItemMapper;
import app.sticker.MusicComboLibrary;
import app.sticker.MusicCompositeShapeSpec;
import app.sticker.NullResultFunction;
import app.sticker.StickerGridItem;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.view.View;
import android.widget.ImageView;

import androidx.compose.foundation.lazy.grid.LazyGridScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.caverock.androidsvg.SVG;
import com.soltarex.album.api.data.Item;
import com.soltarex.album.live.view.LivePhotoPlayView;
import com.soltarex.album.preview.holder.LivePhotoItemHolder;
import com.soltarex.collage.CollageEditorActivity;
import com.soltarex.collage.CollageEditorViewModel;
import com.soltarex.collage.ui.panel.StickerPanel;
import com.soltarex.dooo0t.ascii.AsciiActivity;
import com.soltarex.dooo0t.ascii.AsciiEditorViewModel;
import com.soltarex.dooo0t.editor.panel.LayoutControlPanel;
import com.soltarex.dooo0t.knit.screen.KnitEditorViewModel;

import collage.state.EditorIntent;
import dot.editor.state.EditorAction;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import headphones.CurlRenderer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;


import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.internal.MainDispatcherLoader;

/**
 * kind is fixed at construction; any value other than 0 to 11 selects the album picker body.
 */
public final class PanelDispatchFunction implements Function1 {
    // Selects which callback body runs in invoke.
    public final int kind;
    /**
     * Captured argument whose type depends on kind; the casts in invoke show what each body
     * expects.
     */
    public final Object first;
    public final Object second;

    public PanelDispatchFunction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object input) {
        try {
            CollageEditorViewModel viewModel = null;
            switch (this.kind) {
                // Mute toggle on a live photo preview: flips the image view's selected state and
                // mirrors it into the item's valid flag. It then unmutes the player when the view
                // is now selected and mutes it otherwise, and finally posts a ViewWrapper event.
                case 0:
                    ImageView imageView = (ImageView) this.first;
                    LivePhotoItemHolder livePhotoItemHolder = (LivePhotoItemHolder) this.second;
                    View view = (View) input;
                    int defaultIndex = LivePhotoItemHolder.DEFAULT_INDEX;
                    imageView.setSelected(!imageView.isSelected());
                    Item item = livePhotoItemHolder.getItem();
                    // A holder without an item still toggles the view and the player; only the
                    // flag update is skipped.
                    if (item != null) {
                        item.setValid(imageView.isSelected());
                    }
                    if (imageView.isSelected()) {
                        LivePhotoPlayView playView = livePhotoItemHolder.getPlayView();
                        LivePhotoPlayView checkedPlayView = playView == null ? null : playView;
                        LivePhotoPlayer player = checkedPlayView == null ? null : checkedPlayView.getPlayer();
                        // Both branches do nothing when the holder has no play view or the view
                        // has no player.
                        if (player != null) {
                            player.unmute();
                        }
                    } else {
                        LivePhotoPlayView currentPlayView = livePhotoItemHolder.getPlayView();
                        LivePhotoPlayView checkedCurrentPlayView = currentPlayView == null ? null : currentPlayView;
                        LivePhotoPlayer currentPlayer = checkedCurrentPlayView == null ? null : checkedCurrentPlayView.getPlayer();
                        if (currentPlayer != null) {
                            currentPlayer.mute();
                        }
                    }
                    imageView.isSelected();
                    bus.EventBus.post(new ViewWrapper(null));
                    return Unit.INSTANCE;
                // Sends an UpdateStyle intent to the activity's view model, carrying the captured
                // element's id and the edited text style.
                case 1:
                    CollageEditorActivity collageEditorActivity = (CollageEditorActivity) this.first;
                    CollageElement collageElement = (CollageElement) this.second;
                    OverlayElement.Text text = (OverlayElement.Text) input;
                    CollageEditorViewModel collageEditorViewModel = collageEditorActivity.viewModel;
                    if (collageEditorViewModel != null) {
                        viewModel = collageEditorViewModel;
                    }
                    viewModel.dispatch(new EditorIntent.UpdateStyle(collageElement.getId(), text, true));
                    return Unit.INSTANCE;
                // Document reducer that appends the new element after the existing ones. Editable
                // stickers become the selection; otherwise the previously selected id is kept.
                case 2:
                    CollageElement newElement = (CollageElement) this.first;
                    CollageSticker collageSticker = (CollageSticker) this.second;
                    CollageDocument collageDocument = (CollageDocument) input;
                    // CollectionsKt.plus returns a new list, leaving the document's element list
                    // as it was.
                    List elements = kotlin.collections.CollectionsKt.plus((Collection) collageDocument.getElements(), newElement);
                    String selectedElementId = collageSticker.isEditable ? newElement.getId() : collageDocument.getSelectedElementId();
                    return CollageDocument.copy(collageDocument, null, elements, selectedElementId, null, null, 243);
                // Asynchronous bitmap delivery for a sticker cell. The bitmap is set only if the
                // preview's tag still equals the tag captured when loading began, so a recycled
                // holder now showing another sticker keeps its own image.
                case 3:
                    StickerPanel.StickerViewHolder stickerViewHolder = (StickerPanel.StickerViewHolder) this.first;
                    String tag = (String) this.second;
                    Bitmap bitmap = (Bitmap) input;
                    if (Intrinsics.areEqual(stickerViewHolder.preview.getTag(), tag)) {
                        stickerViewHolder.preview.setImageBitmap(bitmap);
                    }
                    return Unit.INSTANCE;
                // Slider change for the ASCII character size: turns the ratio into a size with
                // computeCharacterSize, using the captured render config's column count, and
                // passes it to the view model wrapped in a PresetStateUpdater.
                case 4:
                    AsciiActivity asciiActivity = (AsciiActivity) this.first;
                    AsciiRenderConfig asciiRenderConfig = (AsciiRenderConfig) this.second;
                    float sizeRatio = (Float) input;
                    List<RenderPreset> charsetTypes = AsciiActivity.charsetTypes;
                    AsciiEditorViewModel asciiViewModel = asciiActivity.getViewModel();
                    AsciiPresetPackage presetPackage = AsciiPresetPackage.INSTANCE;
                    int columns = asciiRenderConfig.columns;
                    presetPackage.getClass();
                    float characterSize = AsciiPresetPackage.computeCharacterSize(sizeRatio, columns);
                    asciiViewModel.getClass();
                    asciiViewModel.updateStyle(new PresetStateUpdater(characterSize, 1));
                    return Unit.INSTANCE;
                // Aspect ratio chosen by index. The ratio is looked up in the captured list and
                // sent to the panel's listener as SelectCenterBackgroundAspectRatio. With no
                // listener set nothing happens, not even the lookup.
                case 5:
                    LayoutControlPanel layoutControlPanel = (LayoutControlPanel) this.first;
                    List aspectRatios = (List) this.second;
                    int selectedIndex = (Integer) input;
                    Function1 selectionListener = layoutControlPanel.onSelectionChanged;
                    if (selectionListener != null) {
                        // The index must lie within aspectRatios, or get throws
                        // IndexOutOfBoundsException, which the catch below rethrows.
                        AspectRatio aspectRatio = (AspectRatio) aspectRatios.get(selectedIndex);
                        selectionListener.invoke(new EditorAction.SelectCenterBackgroundAspectRatio(aspectRatio));
                    }
                    return Unit.INSTANCE;
                case 6:
                    // Passes the state and the captured layout mode to the view model's
                    // bitmapKey.applyAction and returns its result as the new state.
                    return ((KnitEditorViewModel) this.first).bitmapKey.applyAction((KnitEditorState) input, (LayoutMode) this.second);
                // Border texture chosen: the shared MutableState is set to false first, which
                // recomposes its readers, and then SelectKnitBorderTexture is sent through
                // onAction.
                case 7:
                    Function1 onAction = (Function1) this.first;
                    MutableState mutableState = (MutableState) this.second;
                    KnitStitchType knitStitchType = (KnitStitchType) input;
                    mutableState.setValue(Boolean.FALSE);
                    onAction.invoke(new EditorAction2.SelectKnitBorderTexture(knitStitchType));
                    return Unit.INSTANCE;
                // Knit reducer that sets the colour style of every material whose id matches,
                // keeping all others and the list order. An unknown id leaves each material as it
                // was but still returns a state copy with a new list.
                case 8:
                    String materialId = (String) this.first;
                    ColorStyle colorStyle = (ColorStyle) this.second;
                    KnitEditorState knitEditorState = (KnitEditorState) input;
                    OffsetCalculator.INSTANCE.getClass();
                    KnitEditorState currentState = knitEditorState;
                    Iterable<KnitPlacedMaterial> materials = (Iterable) currentState.materials;
                    ArrayList updatedMaterials = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(materials, 10));
                    for (KnitPlacedMaterial knitPlacedMaterial : materials) {
                        if (Intrinsics.areEqual(knitPlacedMaterial.id, materialId)) {
                            knitPlacedMaterial = KnitPlacedMaterial.copy(knitPlacedMaterial, null, 0.0f, 0.0f, 0.0f, 0.0f, colorStyle, null, false, 447);
                        }
                        updatedMaterials.add(knitPlacedMaterial);
                    }
                    return KnitEditorState.copy(currentState, null, null, null, null, null, null, null, null, 0L, 0, 0, updatedMaterials, null, null, false, null, null, false, false, null, 0, 0, 0, false, false, null, null, null, null, 0, null, null, -2049);
                // Rasterises an SVG asset at the size of its document view box into an ARGB_8888
                // bitmap and returns it; the name passed in is not used in this body.
                case 9:
                    AssetManager assetManager = (AssetManager) this.first;
                    String assetPath = (String) this.second;
                    String name = (String) input;
                    AssetManager sharedAssets = CurlRenderer.assetManager;
                    SVG fromAsset = SVG.getFromAsset(assetManager, assetPath);
                    RectF documentViewBox = fromAsset.getDocumentViewBox();
                    // Casting truncates, and sizes below 1 are raised to 1, so createBitmap never
                    // receives zero. Example: a view box of 24.7 by 0.5 gives a 24 by 1 bitmap.
                    int width = (int) documentViewBox.width();
                    if (width < 1) {
                        width = 1;
                    }
                    int height = (int) documentViewBox.height();
                    if (height < 1) {
                        height = 1;
                    }
                    Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(createBitmap);
                    // Clears every pixel to transparent before drawing, so areas the SVG leaves
                    // empty stay see-through.
                    canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                    // Rendering into a rectangle of the truncated size scales the drawing to fill
                    // the whole bitmap.
                    fromAsset.renderToCanvas(canvas, new RectF(0.0f, 0.0f, (float) width, (float) height));
                    return createBitmap;
                // Runs the captured no-argument callback first, then passes the placement mode to
                // the second callback; the order is fixed.
                case 10:
                    ((Function0) this.first).invoke();
                    ((Function1) this.second).invoke((PlacementMode) input);
                    return Unit.INSTANCE;
                // Fills a lazy grid with one cell per composite shape in the library.
                case 11:
                    MusicComboLibrary musicComboLibrary = (MusicComboLibrary) this.first;
                    Function1 onShapeSelected = (Function1) this.second;
                    LazyGridScope lazyGridScope = (LazyGridScope) input;
                    List<MusicCompositeShapeSpec> shapes = musicComboLibrary.shapes;
                    StateReducer stateReducer = new StateReducer(10);
                    NullResultFunction nullMapper = NullResultFunction.INSTANCE;
                    // In LazyGridScope.items the second argument gives keys and the fourth content
                    // types, both mapped from the shape list by index; span is left as null, and
                    // StickerGridItem, holding the shapes and onShapeSelected, composes each cell.
                    lazyGridScope.items(shapes.size(), new IndexedItemMapper(shapes, stateReducer), null, new IndexedItemMapper(shapes, nullMapper), (Function4) ComposableLambdaKt.composableLambdaInstance(699646206, true, new StickerGridItem(shapes, onShapeSelected)));
                    return Unit.INSTANCE;
                // Album result from the bridge's picker: the upload starts with the handler, the
                // result event and the bridge callback, and only then is the handler's
                // subscription, if any, disposed.
                default:
                    OpenAlbumPickerHandler openAlbumPickerHandler = (OpenAlbumPickerHandler) this.first;
                    jsbridge.JsBridge.Callback bridgeCallback = (jsbridge.JsBridge.Callback) this.second;
                    DefaultImageResultEvent defaultImageResultEvent = (DefaultImageResultEvent) input;
                    kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                    AlbumUploadCoroutineKt.launchAlbumUpload(openAlbumPickerHandler, defaultImageResultEvent, bridgeCallback);
                    io.reactivex.disposables.Disposable subscription = openAlbumPickerHandler.subscription;
                    if (subscription != null) {
                        subscription.dispose();
                    }
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            // Throws the original Throwable itself, not a wrapper, so callers see the same type
            // and stack trace.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as SVG parsing errors) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so any Throwable passes through as is; the
        // declared RuntimeException return type lets callers write throw sneakyThrow(thrown).
        throw (T) thrown;
    }
}
