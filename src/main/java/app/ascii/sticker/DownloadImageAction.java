/*
 * Function0 bound to AsciiActivity.downloadCurrentImage, so it can be passed where a no-argument
 * callback is expected. invoke reads the activity's renderCache value as a StaticExportFlow and
 * starts it with an AsciiInitAction built with argument 1 and a DownloadImageJob for the same
 * activity, then returns Unit.
 */
package app.ascii.sticker;

import com.soltarex.dooo0t.ascii.AsciiActivity;

import app.ascii.RenderPreset;

import export.StaticExportFlow;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DownloadImageAction extends kotlin.jvm.internal.FunctionReferenceImpl implements Function0 {
    public DownloadImageAction(AsciiActivity activity) {
        super(0, activity, AsciiActivity.class, "downloadCurrentImage", "downloadCurrentImage()V", 0);
    }

    @Override
    public final Object invoke() {
        AsciiActivity activity = (AsciiActivity) receiver;
        List<RenderPreset> renderPresets = AsciiActivity.charsetTypes;
        ((StaticExportFlow) activity.renderCache.getValue()).start(
                new AsciiInitAction(activity, 1),
                new DownloadImageJob(activity)
        );
        return Unit.INSTANCE;
    }
}
