/*
 * Handles activity results and window insets for the composer activity. As a result callback,
 * param 0 passes a permission answer to the activity's export flow, and any other param handles
 * the ASCII editor's return: a non-blank re-edit bitmap path wins and is applied in a coroutine on
 * the activity's lifecycle scope, otherwise a non-blank new sticker id is applied the same way. As
 * an insets listener it pads the top bar by the top system-bar inset plus param and the root
 * layout by the bottom inset.
 */
package app.ascii.sticker;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.soltarex.dooo0t.ascii.AsciiComposerActivity;

import kotlinx.coroutines.BuildersKt;
import export.StaticExportFlow;
import kotlin.text.StringsKt;

import java.util.List;

public final class ComposerCallbacks implements ActivityResultCallback, OnApplyWindowInsetsListener {
    // Selects the result callback; for the insets listener it is the extra top padding
    public final int param;
    public final AsciiComposerActivity activity;

    public ComposerCallbacks(AsciiComposerActivity activity, int param) {
        this.param = param;
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object obj) {
        Intent data;
        String stringExtra;
        // Case 0 expects obj to be the Boolean from a permission request and any other param an
        // ActivityResult; pairing a callback with the wrong launcher fails with a
        // ClassCastException.
        switch (this.param) {
            case 0:
                ((StaticExportFlow) this.activity.disposable.getValue()).onPermissionResult((Boolean) obj);
                break;
            default:
                ActivityResult result = (ActivityResult) obj;
                List<Integer> list = AsciiComposerActivity.STICKER_COLORS;
                AsciiComposerActivity asciiComposerActivity = this.activity;
                // A cancelled result, or one without an Intent, is ignored.
                if (result.getResultCode() == Activity.RESULT_OK && (data = result.getData()) != null) {
                    String bitmapPath = null;
                    String pathExtra = data.getStringExtra("extra_ascii_result_reedit_bitmap_path");
                    // A blank path counts as absent, so the new-sticker branch is tried instead.
                    if (pathExtra != null && (!StringsKt.isBlank(pathExtra))) {
                        bitmapPath = pathExtra;
                    }
                    if (bitmapPath != null) {
                        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(asciiComposerActivity);
                        ReEditBitmapApplier applier = new ReEditBitmapApplier(asciiComposerActivity, bitmapPath);
                        // The coroutine starts at once in the lifecycle scope and is cancelled
                        // with that scope when the activity is destroyed.
                        BuildersKt.launch(lifecycleScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> applier.apply(continuation));
                    } else {
                        String stringExtra3 = data.getStringExtra("extra_ascii_result_new_sticker_id");
                        // The same blank rule applies: an empty or whitespace-only id leaves the
                        // composer unchanged.
                        if (stringExtra3 != null && (stringExtra = StringsKt.isBlank(stringExtra3) ? null : stringExtra3) != null) {
                            LifecycleCoroutineScope lifecycleScope2 = LifecycleOwnerKt.getLifecycleScope(asciiComposerActivity);
                            ReEditResultApplier applier = new ReEditResultApplier(asciiComposerActivity, stringExtra);
                            BuildersKt.launch(lifecycleScope2, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> applier.apply(continuation));
                        }
                    }
                }
                break;
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        List<Integer> list = AsciiComposerActivity.STICKER_COLORS;
        Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
        AsciiComposerActivity asciiComposerActivity = this.activity;
        View topBar = asciiComposerActivity.topBar;
        // Example: a 63 px top inset with param 24 gives 87 px of top padding; left, right and
        // bottom padding are set to zero.
        topBar.setPadding(0, insets.top + this.param, 0, 0);
        View rootLayout = asciiComposerActivity.rootLayout;
        // Only bottom padding is kept here, so any earlier top or side padding on the root layout
        // is replaced with zero.
        rootLayout.setPadding(0, 0, 0, insets.bottom);
        // The insets are returned unchanged, so this listener does not consume them.
        return windowInsets;
    }
}
