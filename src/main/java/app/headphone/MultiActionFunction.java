/*
 * A single Function1 whose behaviour depends on the action code fixed at construction, with target
 * cast to whatever type that branch expects. Action 0 rebuilds the MusicState sticker list for a
 * selected sticker. Action 1 tests whether a named asset exists, action 2 sets a WebViewActivity
 * flag, and any other value dismisses a NotificationPermissionDialog. The argument to invoke must
 * match the branch: a MusicState, a String or a Boolean; the last branch ignores it.
 */
package app.headphone;

import android.app.Dialog;
import android.content.res.AssetManager;

import kotlin.jvm.functions.Function1;

import com.soltarex.music.state.MusicState;
import com.soltarex.music.state.Selection;
import com.soltarex.webview.activity.WebViewActivity;
import com.soltarex.webview.dialog.NotificationPermissionDialog;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import log.Logger2;

import kotlin.Result;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

/**
 * Callback shared by several screens; {@code action} selects which one runs on {@code target}.
 */
public final class MultiActionFunction implements Function1 {
    /**
     * Picks the branch in invoke. target's runtime type must match that branch, or the cast throws
     * ClassCastException.
     */
    public final int action;
    public final Object target;

    public MultiActionFunction(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final Object invoke(Object o) {
        switch (this.action) {
            case 0: {
                Selection.Sticker selection = (Selection.Sticker) target;
                MusicState musicState = (MusicState) o;
                Iterable<PlacedSticker> stickers = (Iterable) musicState.stickers;
                ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(stickers, 10));
                for (PlacedSticker sticker : stickers) {
                    // Only stickers whose id matches the selection and that report a composite
                    // shape are replaced by a copyWith copy. All others are added unchanged, so
                    // list order and size are preserved.
                    if (Intrinsics.areEqual(sticker.stickerId, selection.id) && sticker.hasCompositeShape()) {
                        sticker = PlacedSticker.copyWith(sticker, 0, null, null, 63);
                    }
                    list.add(sticker);
                }
                return MusicState.copy(musicState, null, null, null, null, null, false, null, null, 0.0F,
                        0.0F, false, null, null, null, null, null, null, 0.0F, 0.0F, 0, null, false, false, null,
                        false, null, null, false, null, null, null, null, null, 0, false, list, 0, 0.0F, 0, false,
                        null, false, false, null, false, false, false, -1, 32759);
            }
            case 1: {
                AssetManager manager = (AssetManager) target;
                String name = (String) o;
                Object result;
                try {
                    // Opening and immediately closing the stream only checks that
                    // music_combo/<name>.webp can be opened. Any Throwable, such as a missing
                    // file, is captured as a failure instead of escaping.
                    manager.open("music_combo/" + name + ".webp").close();
                    result = Boolean.TRUE;
                } catch (Throwable e) {
                    result = new Result.Failure(e);
                }
                Boolean fallback = Boolean.FALSE;
                // A failure maps to the FALSE fallback, so this branch always yields a boolean and
                // never rethrows.
                return ((Boolean) (result instanceof Result.Failure ? fallback : result)).booleanValue();
            }
            case 2: {
                WebViewActivity activity = (WebViewActivity) target;
                boolean enabled = (Boolean) o;
                // The same value is logged under both labels.
                activity.allowNativeBack = enabled;
                Logger2.info("WebViewActivity", "swipeBackEnabled: " + enabled + ", allowNativeBack: " + enabled);
                return Unit.INSTANCE;
            }
            default: {
                // Logs the button press and then dismisses the dialog; the argument o is not read.
                Dialog dialog = (NotificationPermissionDialog) target;
                Logger2.info("NotificationPermissionDialog", "Later button clicked");
                dialog.dismiss();
                return Unit.INSTANCE;
            }
        }
    }
}
