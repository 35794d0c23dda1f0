/*
 * Bundles a set of deferred jobs behind Function0: the kind fixed at construction picks a branch
 * of invoke, and first and second hold that branch's inputs, cast to the expected types. Branches
 * return a value (a content size, a new adapter, a composed bitmap or null) or return Unit after
 * side effects such as counting loaded items, starting a drag, saving frames or dispatching editor
 * and picker selections. Kinds 0 to 11 have their own case; any other kind runs the default
 * lyric-spacing branch. The size, composite and SVG branches catch their failures and return -1 or
 * null instead of throwing.
 */
package app.media3;

import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.net.Uri;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.font.FontFamily;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.caverock.androidsvg.SVG;
import com.soltarex.album.preview.view.MaterialPreviewBottomView;
import com.soltarex.album.select.ui.recyclerview.MaterialSelectBaseAdapter;
import com.soltarex.base.update.AppUpdateDialogActivity;
import com.soltarex.dooo0t.ascii.AsciiComposerActivity;
import com.soltarex.dooo0t.editor.DotEditorActivity;
import com.soltarex.music.state.MusicState;

import app.cover.StylePickerUi;
import app.headphone.HeadphoneSkin;
import app.headphone.HeadphoneFamily;
import app.headphone.HeadphoneStyle;
import app.headphone.MusicCategory;
import app.headphone.MusicHeadphonesAssetPlacement;
import app.knit.BrushCategory;
import app.knit2.EditorAction2;
import app.knit2.MaterialCategory;
import app.update.UpdateDialogHolder;
import headphones.MusicHeadphonesStylePickerPanel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import kotlin.text.Charsets;
import kotlin.text.Regex;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;

public final class LazyTask implements Function0 {
    /**
     * Selects the branch of invoke; a kind without its own case falls to the default branch rather
     * than failing.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public LazyTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Stores context in first and second in second, the reverse of the argument order.
     */
    public LazyTask(Object second, Context context, int kind) {
        this.kind = kind;
        this.second = second;
        this.first = context;
    }

    @Override
    public final Object invoke() {
        ItemTouchHelper itemTouchHelper;
        switch (this.kind) {
            case 0: {
                // Reads the size column of the content, -1 when it cannot be read.
                Context context = (Context) this.first;
                Uri uri = (Uri) this.second;
                long size = -1L;
                Cursor cursor = null;
                try {
                    // Projects only the _size column.
                    cursor = context.getContentResolver()
                            .query(uri, new String[]{"_size"}, null, null, null);
                    if (cursor == null) {
                        throw new Exception("Content provider returned null or crashed");
                    }
                    int columnIndex = cursor.getColumnIndex("_size");
                    // A missing column or an empty result leaves size at -1; only the first row is
                    // read.
                    if (columnIndex != -1 && cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        size = cursor.getLong(columnIndex);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // The cursor is closed on every path, including after an exception.
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                return size;
            }
            case 1: {
                MaterialPreviewBottomView view = (MaterialPreviewBottomView) this.second;
                Context context = (Context) this.first;
                // Builds a new inner adapter bound to the view on each call; nothing is cached.
                return view.new BottomViewAdapter(context);
            }
            case 2: {
                Reference reference = (WeakReference) this.first;
                MaterialSelectBaseAdapter adapter = (MaterialSelectBaseAdapter) this.second;
                // The counter advances only while the weakly held adapter is still reachable, and
                // the callback fires only when the count equals totalCount exactly, e.g. with
                // totalCount 3 the third load triggers it and a fourth does not.
                if ((MaterialSelectBaseAdapter) reference.get() != null
                        && adapter.loadedCount.incrementAndGet() == adapter.totalCount) {
                    Function0<Unit> onAllLoaded = adapter.onAllLoaded;
                    if (onAllLoaded != null) {
                        onAllLoaded.invoke();
                    }
                }
                return Unit.INSTANCE;
            }
            case 3: {
                AppUpdateDialogActivity activity = (AppUpdateDialogActivity) this.first;
                int d = AppUpdateDialogActivity.DEFAULT_CODE;
                // All handling of the update dialog is delegated to UpdateDialogHolder.
                UpdateDialogHolder.handle(activity);
                return Unit.INSTANCE;
            }
            case 4: {
                Ref.ObjectRef selectedViewHolder = (Ref.ObjectRef) this.first;
                AsciiComposerActivity.LayerViewHolder viewHolder = (AsciiComposerActivity.LayerViewHolder) this.second;
                Object element = selectedViewHolder.element;
                if (element != null) {
                    itemTouchHelper = (ItemTouchHelper) element;
                } else {
                    itemTouchHelper = null;
                }
                // Starts a manual drag of the given layer row with the helper held in the shared
                // reference.
                itemTouchHelper.startDrag(viewHolder);
                return Unit.INSTANCE;
            }
            case 5: {
                DotEditorActivity activity = (DotEditorActivity) this.first;
                Function0 function0 = (Function0) this.second;
                // Frames are saved with an empty list first; the callback runs afterwards and is
                // skipped when null.
                app.editor.preview.LivePreviewExtKt.saveFrames(activity, null, null, kotlin.collections.EmptyList.INSTANCE);
                if (function0 != null) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                Function1 onAction = (Function1) this.first;
                BrushCategory category = (BrushCategory) this.second;
                // Each category branch wraps its input in the matching select action and passes it
                // to the handler.
                onAction.invoke(new EditorAction2.SelectBrushCategory(category));
                return Unit.INSTANCE;
            }
            case 7: {
                Function1 onAction2 = (Function1) this.first;
                MaterialCategory category2 = (MaterialCategory) this.second;
                onAction2.invoke(new EditorAction2.SelectCategory(category2));
                return Unit.INSTANCE;
            }
            case 8: {
                HeadphoneFamily style = (HeadphoneFamily) this.first;
                MutableState selectedStyle = (MutableState) this.second;
                FontFamily fontFamily = MusicHeadphonesStylePickerPanel.fontFamily;
                // Stores the tapped style as the selected one.
                selectedStyle.setValue(style);
                return Unit.INSTANCE;
            }
            case 9: {
                // Draws every asset placement of the style into one transparent bitmap.
                AssetManager assetManager = (AssetManager) this.first;
                HeadphoneStyle head = (HeadphoneStyle) this.second;
                FontFamily fontFamily = MusicHeadphonesStylePickerPanel.fontFamily;
                Bitmap createBitmap;
                try {
                    // The output bitmap uses the style's design size, truncated to whole pixels.
                    Bitmap createBitmap2 = Bitmap.createBitmap((int) head.getDesignSizeW(), (int) head.getDesignSizeH(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(createBitmap2);
                    canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                    for (MusicHeadphonesAssetPlacement placement : head.getAssetPlacements()) {
                        RectF frame = placement.frame;
                        // Each placement gets a scratch bitmap of at least 1 x 1, since
                        // createBitmap rejects zero sizes; e.g. a frame 0.6 wide still renders
                        // into 1 pixel.
                        int w = (int) frame.width();
                        if (w < 1) {
                            w = 1;
                        }
                        int h = (int) frame.height();
                        if (h < 1) {
                            h = 1;
                        }
                        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                        Canvas canvas2 = new Canvas(bitmap);
                        canvas2.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                        // The SVG fills the scratch bitmap, which is then drawn scaled into the
                        // placement frame on the output and recycled at once.
                        SVG.getFromAsset(assetManager, "headphones/" + placement.assetPath).renderToCanvas(canvas2, new RectF(0.0f, 0.0f, w, h));
                        canvas.drawBitmap(bitmap, null, frame, null);
                        bitmap.recycle();
                    }
                    createBitmap = createBitmap2;
                } catch (Exception unused) {
                    createBitmap = null;
                }
                return createBitmap;
            }
            case 10: {
                MusicCategory category3 = (MusicCategory) this.first;
                MutableState selectedCategory = (MutableState) this.second;
                ConcurrentHashMap concurrentHashMap = StylePickerUi.bitmapCache;
                selectedCategory.setValue(category3);
                return Unit.INSTANCE;
            }
            case 11: {
                // Renders the SVG skin at a width of 200px, keeping the viewBox aspect ratio.
                HeadphoneSkin skin = (HeadphoneSkin) this.second;
                Context context = (Context) this.first;
                ConcurrentHashMap concurrentHashMap2 = StylePickerUi.bitmapCache;
                // Skin assets are read from the player folder of the app assets.
                String fullPath = app.hash.HashUtils.concat("player/", ((HeadphoneSkin.SvgSkin) skin).subPath);
                Charset charset = Charsets.UTF_8;
                try (InputStream stream = context.getAssets().open(fullPath);
                     InputStreamReader reader = new InputStreamReader(stream, charset)) {
                    String text = kotlin.io.TextStreamsKt.readText((Object) reader instanceof BufferedReader
                            ? (BufferedReader) (Object) reader : new BufferedReader(reader, 8192));
                    // The first viewBox attribute holds min-x, min-y, width and height, so width
                    // and height are parts 2 and 3, e.g. "0 0 24 12" gives 24 by 12; a value that
                    // is not whitespace-separated numbers throws and the branch returns null.
                    kotlin.text.MatchResult matchResult = new kotlin.text.Regex(Pattern.compile("viewBox=\"([^\"]+)\"").matcher(text).pattern()).find(text, 0);
                    float viewBoxWidth;
                    float viewBoxHeight;
                    if (matchResult != null) {
                        CharSequence viewBox = (CharSequence) matchResult.getGroupValues().get(1);
                        List<String> parts = new Regex("\\s+").split(viewBox, 0);
                        viewBoxWidth = Float.parseFloat(parts.get(2));
                        viewBoxHeight = Float.parseFloat(parts.get(3));
                    } else {
                        // Without a viewBox a 360 by 360 box is assumed.
                        viewBoxWidth = 360.0F;
                        viewBoxHeight = 360.0F;
                    }
                    // e.g. a viewBox of 24 by 12 gives a scale of 200/24 and a height of 100.
                    float scale = 200 / viewBoxWidth;
                    int height = (int) (scale * viewBoxHeight);
                    SVG svg = SVG.getFromString(text);
                    Bitmap light = Bitmap.createBitmap(200, height, Bitmap.Config.ARGB_8888);
                    Canvas canvas3 = new Canvas(light);
                    canvas3.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                    // The vertical factor uses the truncated height, so the viewBox maps exactly
                    // onto the 200 x height bitmap.
                    canvas3.scale(scale, height / viewBoxHeight);
                    svg.renderToCanvas(canvas3);
                    return light;
                } catch (Exception unused2) {
                    return null;
                }
            }
            default: {
                Function1 updateMusicState = (Function1) this.first;
                MusicState musicState = (MusicState) this.second;
                // Each call raises lyricsLineSpacing by 1, capped at 48; e.g. 47.5 becomes 48.
                float next = musicState.lyricsLineSpacing + 1;
                updateMusicState.invoke(next > 48.0F ? 48.0F : next);
                return Unit.INSTANCE;
            }
        }
    }
}
