/*
 * Holds several one-argument callbacks behind one type: mode picks the branch, and target and
 * scale are the captured values that branch uses. Modes 0 to 2 treat target as MusicActivity and
 * turn an incoming value into a view-model update; any other mode treats target as an Overlay and
 * attaches it to a brush preview.
 */
package app.music.handlers;

import android.content.res.AssetManager;
import android.graphics.RectF;

import app.ascii.sticker.PresetStateUpdater;
import app.headphone.ActionItem;
import app.headphone.HeadphoneInstance;
import app.headphone.TrackAdjuster;
import app.headphone.PlacementReducer;
import app.overlay.Overlay;

import knit.brush.KnitBrushPreviewView;
import com.soltarex.music2.MusicActivity;
import com.soltarex.music.state.MusicState;
import com.soltarex.music.state.MusicViewModel;
import com.soltarex.music.state.Selection;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;


public final class MusicActionCallback implements Function1 {
    public final int mode;
    public final Object target;
    public final float scale;

    /**
     * Arguments come as target, scale, mode, unlike the field order.
     */
    public MusicActionCallback(Object obj, float f, int mode) {
        this.mode = mode;
        this.target = obj;
        this.scale = f;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        float f = this.scale;
        Object obj2 = this.target;
        switch (this.mode) {
            case 0:
                MusicActivity activity = (MusicActivity) obj2;
                float floatValue = ((Float) obj).floatValue();
                Pair<Selection.Headphones, HeadphoneInstance> pairResolveCandidate = activity.selectedHeadphones();
                Selection.Headphones headphones = pairResolveCandidate.getFirst();
                HeadphoneInstance headphoneInstance = pairResolveCandidate.getSecond();
                float fWidth = activity.getViewModel().getState().photoRect.width();
                // Nothing happens without a selected instance or when the photo width is zero or
                // negative, which also keeps the divisions below from dividing by zero.
                if (headphoneInstance != null && fWidth > 0.0f) {
                    // Example: value 40 and scale 2.5 give 100; on a photo 400 wide that is a
                    // relative size of 0.25.
                    float scaled = floatValue * f;
                    MusicViewModel viewModel = activity.getViewModel();
                    String id = headphoneInstance.id;
                    // With no headphones selection but a pair id, the size goes to the sticker
                    // updater; otherwise the track is adjusted, and only if the view model has an
                    // asset manager.
                    if (headphones == null && headphoneInstance.pairId != null) {
                        float relativeSize = scaled / fWidth;
                        viewModel.getClass();
                        viewModel.updateSticker(id, new PresetStateUpdater(relativeSize, 3));
                    } else {
                        AssetManager assetManager = viewModel.assetManager;
                        if (assetManager != null) {
                            viewModel.updateState(new TrackAdjuster(viewModel, id, assetManager, scaled / fWidth, 1));
                        }
                    }
                }
                return Unit.INSTANCE;
            case 1:
                MusicActivity activity2 = (MusicActivity) obj2;
                ActionItem item = (ActionItem) obj;
                MusicViewModel viewModel2 = activity2.getViewModel();
                MusicState state = viewModel2.getState();
                RectF rectF = state.photoRect;
                float fWidth2 = rectF.width();
                float fHeight = rectF.height();
                if (!(fWidth2 <= 0.0f) && !(fHeight <= 0.0f)) {
                    // Base width percent: the player size when a player exists without a custom
                    // bitmap, else 50.
                    float photoWidth = state.hasPlayer && state.customPlayerBitmap == null ? state.playerSizePercent : 50.0f;
                    float scaleWidth = MusicViewModel.computeScaleWidth(item, photoWidth, fWidth2, fHeight, f);
                    viewModel2.updateState(new PlacementReducer(scaleWidth, item, photoWidth, viewModel2));
                }
                return Unit.INSTANCE;
            case 2:
                MusicActivity activity3 = (MusicActivity) obj2;
                float floatValue2 = ((Float) obj).floatValue();
                activity3.getViewModel().applyScale(floatValue2, f);
                return Unit.INSTANCE;
            default:
                Overlay overlay = (Overlay) obj2;
                KnitBrushPreviewView preview = (KnitBrushPreviewView) obj;
                preview.overlay = overlay;
                // A positive scale is copied only while the preview has none yet, so an earlier
                // positive scale is kept; invalidate then redraws with the new overlay.
                if (f > 0.0f && preview.previewScale <= 0.0f) {
                    preview.previewScale = f;
                }
                preview.invalidate();
                return Unit.INSTANCE;
        }
    }
}
