package app.dispatch2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;
import androidx.compose.ui.graphics.colorspace.TransferParameters;
import androidx.lifecycle.LifecycleOwnerKt;

import com.facebook.cache.common.CacheKey;
import com.facebook.common.internal.Predicate;
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.soltarex.dooo0t.ascii.AsciiActivity;
import com.soltarex.dooo0t.knit.screen.KnitEditorActivity;
import com.soltarex.music2.MusicActivity;
import com.tencent.mmkv.MMKV;
import com.meltezo.bitmap_utils.XhsBitmapUtils;

import java.util.List;

import app.ascii.RenderPreset;
import app.coroutines.CoroutineBuildersKt;
import app.loader.PoolRegistry;
import app.music.handlers.LoadCoverBitmapJob;
import storage.CounterStore;
import export.StaticExportFlow;

/**
 * The kind tag decides the result handling. The other interfaces always delegate with target cast
 * to the type each one needs.
 */
public final class MultiResultHandler implements DoubleFunction, CanvasCompat.CanvasOperation, ActivityResultCallback, Predicate, MMKV.LibLoader {
    public final int kind;
    public final Object target;

    public MultiResultHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean apply(Object other) {
        return XhsBitmapUtils.b((CacheKey) this.target, (CacheKey) other);
    }

    @Override
    public void loadLibrary(String libraryName) {
        // target must be a Context. The library is loaded through a fresh PoolRegistry on each
        // call.
        Context context = (Context) this.target;
        Context appContext = CounterStore.appContext;
        new PoolRegistry().loadLibrary(context, libraryName);
    }

    @Override
    public void onActivityResult(Object result) {
        // Kinds 2 and 3 forward a permission answer. Every other kind is handled as the music
        // cover crop result.
        switch (this.kind) {
            case 2: {
                AsciiActivity activity = (AsciiActivity) this.target;
                Boolean granted = (Boolean) result;
                List<RenderPreset> presets = AsciiActivity.charsetTypes;
                ((StaticExportFlow) activity.renderCache.getValue()).onPermissionResult(granted);
                break;
            }
            case 3: {
                KnitEditorActivity activity = (KnitEditorActivity) this.target;
                Boolean granted = (Boolean) result;
                int mode = KnitEditorActivity.defaultMode;
                activity.brushPresetsLazy.getValue().onPermissionResult(granted);
                break;
            }
            default: {
                MusicActivity activity = (MusicActivity) this.target;
                ActivityResult activityResult = (ActivityResult) result;
                int flags = MusicActivity.stateFlags;
                // -1 is RESULT_OK. A cancelled crop leaves the cover as it is.
                if (activityResult.getResultCode() == -1) {
                    Intent data = activityResult.getData();
                    String croppedPath;
                    if (data != null) {
                        croppedPath = data.getStringExtra("extra_cropped_path");
                    } else {
                        croppedPath = null;
                    }

                    boolean missingPath;
                    // A null or empty path counts as no crop, so the cover job starts only with a
                    // usable path.
                    if (croppedPath != null && croppedPath.length() != 0) {
                        missingPath = false;
                    } else {
                        missingPath = true;
                    }

                    if (!missingPath) {
                        activity.getClass();
                        CoroutineBuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), null, null, new LoadCoverBitmapJob(activity, croppedPath, null), 3);
                    }
                }
            }
        }

    }

    @Override
    public void run(Canvas canvas) {
        MaskableFrameLayout.a((MaskableFrameLayout) this.target, canvas);
    }

    @Override
    public double invoke(double value) {
        return Rgb.d((TransferParameters) this.target, value);
    }
}
