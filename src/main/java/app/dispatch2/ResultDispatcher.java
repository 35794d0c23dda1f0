/*
 * Routes five kinds of activity result to their screens. Kind 2 finishes or abandons a collage
 * save after a storage permission request, kinds 3 and 4 import a picked image into the ASCII
 * screens, kind 5 opens the ASCII composer with a picked background, and any other kind stores a
 * picked image for the knit editor. Each branch casts the stored target and result to its own
 * types, so the kind and target given to the constructor must match.
 */
package app.dispatch2;

import app.ascii.sticker.ActivityChangeCallback;
import app.ascii.sticker.ComposerStateHandler;
import app.ascii.RenderPreset;
import app.media2.StaticImageImporter;
import routes.RouteRequest;
import storage.CounterStore;

import collage.state.EditorIntent;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.BaseBundle;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;

import com.soltarex.collage.CollageEditorActivity;
import com.soltarex.collage.CollageEditorViewModel;
import com.soltarex.dooo0t.ascii.AsciiActivity;
import com.soltarex.dooo0t.ascii.AsciiComposerActivity;
import com.soltarex.dooo0t.ascii.AsciiLibraryActivity;
import com.soltarex.dooo0t.knit.screen.KnitEditorActivity;

import knit.KnitPreviewCache;

import java.util.List;


public final class ResultDispatcher implements ActivityResultCallback {
    public final int kind;
    public final Object target;

    public ResultDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onActivityResult(Object result) {
        String empty = "";
        switch (this.kind) {
            case 2: {
                CollageEditorActivity activity = (CollageEditorActivity) this.target;
                Boolean granted = (Boolean) result;
                // Two save paths share this result: the flag selects saveToAlbum, otherwise the
                // pending bitmap decides; the flag is cleared first so a later result takes the
                // bitmap path.
                boolean awaiting = activity.awaitingStoragePermission;
                CollageEditorViewModel noViewModel = null;
                CollageEditorViewModel viewModel;
                if (awaiting) {
                    activity.awaitingStoragePermission = false;
                    CollageEditorViewModel current;
                    if (granted) {
                        activity.saveToAlbum();
                    } else {
                        current = activity.viewModel;
                        viewModel = current;
                        if (current == null) {
                            viewModel = noViewModel;
                        }

                        // On denial the exporting state is switched off so the editor does not
                        // stay in export mode, then a short toast informs the user.
                        viewModel.dispatch(new EditorIntent.SetExporting(false));
                        CollageEditorActivity context = (CollageEditorActivity) activity;
                        Toast.makeText(context, (CharSequence) "未授权存储权限，无法保存到相册", 0).show();
                    }
                } else {
                    Bitmap pending = activity.pendingBitmap;
                    // With no bitmap waiting there is nothing to save or discard, so only the
                    // exporting state is reset.
                    if (pending == null) {
                        CollageEditorViewModel current = activity.viewModel;
                        viewModel = current;
                        if (current == null) {
                            viewModel = noViewModel;
                        }

                        viewModel.dispatch(new EditorIntent.SetExporting(false));
                    } else if (granted) {
                        activity.saveBitmapToAlbum(pending);
                    } else {
                        pending = activity.pendingBitmap;
                        if (pending != null) {
                            // An already recycled bitmap is skipped, so recycle() runs at most
                            // once per bitmap.
                            if (pending.isRecycled()) {
                                pending = null;
                            }

                            if (pending != null) {
                                pending.recycle();
                            }
                        }

                        // The field is cleared after recycling so no later result can reach a
                        // freed bitmap.
                        activity.pendingBitmap = null;
                        CollageEditorViewModel current = activity.viewModel;
                        viewModel = current;
                        if (current == null) {
                            viewModel = noViewModel;
                        }

                        viewModel.dispatch(new EditorIntent.SetExporting(false));
                        CollageEditorActivity context = (CollageEditorActivity) activity;
                        Toast.makeText(context, (CharSequence) "未授权存储权限，无法保存到相册", 0).show();
                    }
                }
                break;
            }
            // Java still matches cases 3, 4 and 5 before default despite its position, and the
            // break keeps it from falling into case 3.
            default: {
                KnitEditorActivity activity = (KnitEditorActivity) this.target;
                Uri uri = (Uri) result;
                int mode = KnitEditorActivity.defaultMode;
                if (uri != null) {
                    activity.getViewModel().getClass();
                    // The stored knit snapshot entry is overwritten before the new image URI is
                    // persisted for the activity.
                    CounterStore.defaultStore().putString("_knit_editor_snapshot", "");
                    KnitPreviewCache.persistImageUri(activity, uri);
                }
                break;
            }
            case 3: {
                AsciiActivity activity = (AsciiActivity) this.target;
                Uri uri = (Uri) result;
                if (uri != null) {
                    ((StaticImageImporter) activity.streamLoader.getValue()).importImage(uri, (kotlin.jvm.functions.Function1) new ActivityChangeCallback(activity, 5)::invoke);
                } else {
                    List<RenderPreset> presets = AsciiActivity.charsetTypes;
                }
                break;
            }
            case 4: {
                AsciiComposerActivity activity = (AsciiComposerActivity) this.target;
                Uri uri = (Uri) result;
                List<Integer> colors = AsciiComposerActivity.STICKER_COLORS;
                if (uri != null) {
                    ((StaticImageImporter) activity.imageLoader.getValue()).importImage(uri, new ComposerStateHandler(activity, 0));
                }
                break;
            }
            case 5: {
                AsciiLibraryActivity activity = (AsciiLibraryActivity) this.target;
                Uri uri = (Uri) result;
                String stickerId = activity.sourceText;
                // The stored sticker id is read and cleared before the URI check, so a null result
                // also discards it.
                activity.sourceText = null;
                if (uri != null) {
                    RouteRequest request = new RouteRequest("dooo0t://ascii_composer");
                    String id = stickerId;
                    if (stickerId == null) {
                        // A null id becomes an empty string so the sticker extra is always present
                        // in the route.
                        id = empty;
                    }

                    BaseBundle extras = request.extras;
                    extras.putString("extra_sticker_id", id);
                    extras.putString("extra_background_uri", uri.toString());
                    // Defaults are applied only after both extras are written, and only then is
                    // the request navigated.
                    request.applyDefaults();
                    RouteRequest.navigate(request, null, 3);
                }
            }
        }

    }
}
