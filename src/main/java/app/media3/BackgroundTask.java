/*
 * Packs many small deferred jobs into one Function0: the kind chosen at construction selects a
 * branch of invoke, and first and second carry that branch's two inputs, cast to the types it
 * expects. Branches either return a value (a file size, a MusicComboLibrary or null) or return
 * Unit after side effects such as starting an image download, measuring an image, closing an
 * activity, selecting a sticker or dispatching an editor action. Any throwable that escapes a
 * branch is passed through rethrow unchanged, so checked exceptions leave a method that declares
 * none.
 */
package app.media3;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModelKt;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.gson.Gson;
import com.soltarex.album.api.data.FileCompat;
import com.soltarex.album.api.data.Item;
import com.soltarex.album.preview.view.ChatImagePreviewBottomBar;
import com.soltarex.base.update.AppUpdateDialogActivity;
import com.soltarex.dooo0t.ascii.AsciiComposerActivity;
import com.soltarex.dooo0t.ascii.StickerCanvasView;
import com.soltarex.music2.MusicActivity;
import com.soltarex.music.canvas.MusicCanvasView;
import com.soltarex.music.state.MusicState;
import com.soltarex.music.state.MusicViewModel;

import app.ascii.sticker.ComposeOverlayHolder;
import app.ascii.sticker.StickerNode;
import app.album.decode.BitmapSaveSubscriber;
import app.headphone.MusicActionFunction;
import app.headphone.StartImportContinuation;
import app.knit2.EditorAction2;
import app.knit2.KnitTemplateEffect;
import app.music.imports.MusicLinkCandidate;

import app.sticker.MusicComboLibrary;
import app.toast.ToastHelper;
import app.update.UpdateInfo;
import kotlin.io.CloseableKt;
import album.thumbnail.PreviewSession;
import kotlin.Pair;
import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import log.Logger2;

import java.io.File;
import java.io.InputStream;
import java.util.Iterator;

import kotlin.jvm.functions.Function0;

public final class BackgroundTask implements Function0 {
    /**
     * Selects the branch of invoke; values 0 to 9 have their own case and any other value runs the
     * default lyric-spacing branch.
     */
    public final int kind;
    /**
     * Inputs of the chosen branch; their types depend on kind, and a mismatch only shows up as a
     * ClassCastException when invoke runs.
     */
    public final Object first;
    public final Object second;

    public BackgroundTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Shortcut for kind 9, whose branch reads only the context; the canvas view is kept in second
     * but that branch does not read it.
     */
    public BackgroundTask(MusicCanvasView musicCanvasView, Context context) {
        this.kind = 9;
        this.second = musicCanvasView;
        this.first = context;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.kind) {
                case 0: {
                    // Reads the file size through a descriptor, -1 when it cannot be opened.
                    Context usedContext = (Context) this.first;
                    Uri uri = (Uri) this.second;
                    ParcelFileDescriptor parcelFileDescriptor = null;
                    try {
                        parcelFileDescriptor = usedContext.getContentResolver().openFileDescriptor(uri, "r");
                        if (parcelFileDescriptor == null) {
                            // A null descriptor is turned into an exception so it reaches the same
                            // -1 path as a failed open.
                            throw new Exception("Content provider recently crashed");
                        }
                        return parcelFileDescriptor.getStatSize();
                    } catch (Exception e) {
                        e.printStackTrace();
                        return -1L;
                    } finally {
                        // Closing runs after the size is computed; an IOException from close
                        // replaces the return value and escapes through the outer handler instead
                        // of giving -1.
                        if (parcelFileDescriptor != null) {
                            parcelFileDescriptor.close();
                        }
                    }
                }
                case 1: {
                    // Starts an asynchronous decode and hands the result to BitmapSaveSubscriber
                    // on the UI thread, so invoke returns before the image is saved.
                    ChatImagePreviewBottomBar bar = (ChatImagePreviewBottomBar) this.first;
                    String url = (String) this.second;
                    int i3 = ChatImagePreviewBottomBar.$stable;
                    Logger2.info("ChatImagePreviewBottomBar", "开始下载图片: " + url);
                    try {
                        // Strings starting with http are parsed as URIs; anything else is treated
                        // as a local path, e.g. /sdcard/a.jpg becomes a file URI.
                        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(url.startsWith("http")
                                ? Uri.parse(url) : Uri.fromFile(new File(url))).build();
                        Fresco.getImagePipeline().fetchDecodedImage(request, bar.getContext())
                                .subscribe(new BitmapSaveSubscriber(bar, url), UiThreadImmediateExecutorService.getInstance());
                    } catch (Exception e2) {
                        Logger2.errorThrowable("ChatImagePreviewBottomBar", "下载图片异常", e2);
                        ToastHelper.showText("保存失败请重试");
                    }
                    return Unit.INSTANCE;
                }
                case 2: {
                    // Decodes only the image bounds; -1 x -1 when the size cannot be read.
                    PreviewSession session = (PreviewSession) this.first;
                    Item item = (Item) this.second;
                    FileCompat fileCompat = item.getFileCompat();
                    Integer fallback = -1;
                    Pair pair;
                    try {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // inJustDecodeBounds makes decodeStream fill only outWidth and outHeight
                        // without allocating pixels; for data it cannot decode, Android reports -1
                        // for both, matching the fallback.
                        options.inSampleSize = 1;
                        options.inJustDecodeBounds = true;
                        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                        InputStream inputStream = fileCompat.openInputStream();
                        if (inputStream == null) {
                            pair = new Pair<>(fallback, fallback);
                        } else {
                            try {
                                BitmapFactory.decodeStream(inputStream, null, options);
                            } catch (Throwable th2) {
                                CloseableKt.closeFinally(inputStream, th2);
                                throw th2;
                            }
                            CloseableKt.closeFinally(inputStream, null);
                            pair = new Pair<>(options.outWidth, options.outHeight);
                        }
                    } catch (Exception e3) {
                        pair = new Pair<>(fallback, fallback);
                    }
                    // The measured size is written into the item in place; the branch returns
                    // Unit, not the size.
                    item.setWidth(((Number) pair.getFirst()).intValue());
                    item.setHeight(((Number) pair.getSecond()).intValue());
                    return Unit.INSTANCE;
                }
                case 3: {
                    UpdateInfo data = (UpdateInfo) this.first;
                    Activity activity = (AppUpdateDialogActivity) this.second;
                    int i5 = AppUpdateDialogActivity.DEFAULT_CODE;
                    // An optional update lets the dialog close; a forced update keeps the activity
                    // open.
                    if (!data.isForceUpdate()) {
                        activity.finish();
                    }
                    return Unit.INSTANCE;
                }
                case 4: {
                    AsciiComposerActivity activity = (AsciiComposerActivity) this.first;
                    StickerNode sticker = (StickerNode) this.second;
                    StickerCanvasView stickerCanvasView2 = activity.canvasView;
                    int index = -1;
                    int i7 = 0;
                    // Scans a snapshot copy of the stickers for the first node whose id equals the
                    // given sticker's id, e.g. ids [a, b, c] and sticker b give index 1; with no
                    // match index stays -1.
                    for (Iterator iterator = kotlin.collections.CollectionsKt.toList(stickerCanvasView2.stickers).iterator(); iterator.hasNext();) {
                        if (Intrinsics.areEqual(((StickerNode) iterator.next()).id, sticker.id)) {
                            index = i7;
                            break;
                        }
                        i7++;
                    }
                    // Selection changes only when the sticker was found.
                    if (index >= 0) {
                        StickerCanvasView stickerCanvasView = null;
                        StickerCanvasView stickerCanvasView3 = activity.canvasView;
                        if (stickerCanvasView3 != null) {
                            stickerCanvasView = stickerCanvasView3;
                        }
                        stickerCanvasView.setSelectedIndex(index);
                    }
                    return Unit.INSTANCE;
                }
                case 5: {
                    ComposeOverlayHolder holder = (ComposeOverlayHolder) this.first;
                    Function0 afterRemove = (Function0) this.second;
                    // The overlay is removed before the callback runs, so the callback already
                    // sees it gone.
                    holder.removeComposeView();
                    afterRemove.invoke();
                    return Unit.INSTANCE;
                }
                case 6: {
                    Function1 onAction = (Function1) this.first;
                    MutableState showMoreMenu = (MutableState) this.second;
                    // The menu is hidden before the randomize action is dispatched.
                    showMoreMenu.setValue(Boolean.FALSE);
                    onAction.invoke(EditorAction2.RandomizeTemplateLayout.INSTANCE);
                    return Unit.INSTANCE;
                }
                case 7: {
                    Function1 onAction2 = (Function1) this.first;
                    KnitTemplateEffect effect = (KnitTemplateEffect) this.second;
                    // Wraps the effect in a select action and sends it to the handler.
                    onAction2.invoke(new EditorAction2.SelectTemplateEffect(effect));
                    return Unit.INSTANCE;
                }
                case 8: {
                    MusicActivity activity = (MusicActivity) this.first;
                    MusicLinkCandidate userInput = (MusicLinkCandidate) this.second;
                    MusicViewModel viewModel = activity.getViewModel();
                    // The state update with the candidate is requested before the import coroutine
                    // is launched; launch returns at once and the coroutine lives in the view
                    // model's scope.
                    viewModel.updateState(new MusicActionFunction(userInput, 1));
                    kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new StartImportContinuation(userInput, viewModel, null));
                    return Unit.INSTANCE;
                }
                case 9: {
                    Context context = (Context) this.first;
                    Object result;
                    // Any throwable from loading is captured as a Result.Failure and mapped to
                    // null, so callers get either a loaded library or null.
                    try {
                        Gson gson = MusicComboLibrary.gson;
                        result = MusicComboLibrary.MusicComboLibraryLoader.load(context.getAssets());
                    } catch (Throwable th4) {
                        result = new Result.Failure(th4);
                    }
                    return (MusicComboLibrary) (!(result instanceof Result.Failure) ? result : null);
                }
                default: {
                    Function1 updateMusicState = (Function1) this.first;
                    MusicState musicState = (MusicState) this.second;
                    // e.g. a spacing of 0.5 gives -0.5, which is clamped to 0.
                    float next = musicState.lyricsLineSpacing - 1;
                    // Each call lowers lyricsLineSpacing by 1, never below 0.
                    updateMusicState.invoke(next < 0.0F ? 0.0F : next);
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable undeclared) {
            // The RuntimeException return type only lets the call site write throw; rethrow itself
            // always throws.
            throw rethrow(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
