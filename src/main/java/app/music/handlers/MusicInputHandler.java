/*
 * Routes one-argument callbacks from MusicActivity by the kind fixed at construction. Each branch
 * casts the argument, reads the activity's MusicViewModel, and pushes a reducer through
 * updateState, edits one sticker through updateSticker, or calls back into the activity. Kinds 0
 * and 1 move the cable point, 1 by offsetting from the drag start held in cableDragContext; 2 and
 * 3 act on the selected headphones; 7 places a composite sticker and finishes on a background
 * coroutine; 9 turns a dp size into a fraction of the photo width. Kinds above 11 or below 0
 * handle a text note.
 */
package app.music.handlers;

import app.ascii.sticker.EditorStateUpdater;
import app.ascii.sticker.PresetStateUpdater;

import android.content.res.AssetManager;
import android.graphics.PointF;
import android.graphics.RectF;

import androidx.lifecycle.ViewModelKt;

import app.editor.coroutines.MusicStateTransform;
import app.callback.ActionLambda;
import app.callback2.ActionDispatcher;
import app.headphone.GrabSide;
import app.headphone.HeadphoneInstance;
import app.headphone.ListReconcileReducer;
import app.headphone.MusicCableState;
import app.headphone.MusicEntryScaler;
import app.headphone.MusicStickerTransform;
import app.headphone.PlacedSticker;
import app.headphone.SettingUpdater;
import app.headphone.StateReducer;
import app.headphone.UpdateItemReducer;
import app.sticker.MusicCompositeShapeSpec;
import app.sticker.StickerLayout;
import app.ui2.TextAction;

import com.soltarex.music2.MusicActivity;
import com.soltarex.music.state.AddCompositeStickerContinuation;
import com.soltarex.music.state.MusicState;
import com.soltarex.music.state.MusicViewModel;
import com.soltarex.music.state.Selection;

/**
 * One-argument callback for MusicActivity; {@code kind} selects the action.
 */
public final class MusicInputHandler implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final MusicActivity activity;

    public MusicInputHandler(MusicActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.kind) {
            case 0:
                PointF pt = (PointF) p1;
                int i = MusicActivity.$stable;
                MusicViewModel vm = this.activity.getViewModel();
                MusicState ms = vm.getState();
                // The new cable state is derived from the current one, with the touch point pt as
                // the only new object value passed to copyWith.
                MusicCableState newCable = MusicCableState.copyWith(
                        ms.cable, null, null, pt,
                        null, null, null, null, null,
                        0.0f, 0.0f, 2043
                );
                vm.updateState(new ActionLambda(newCable, 27));
                return kotlin.Unit.INSTANCE;

            case 1:
                PointF delta = (PointF) p1;
                int i2 = MusicActivity.$stable;
                MusicViewModel vm2 = this.activity.getViewModel();
                MusicViewModel.CableDragContext dragCtx = vm2.cableDragContext;
                // When there is no drag context the move is ignored and the state is left as it
                // was.
                if (dragCtx != null) {
                    // The target keeps the offset between finger and grab point: grab start plus
                    // touch movement. Example: touch start (100,200), grab start (110,190), touch
                    // now (130,250) gives (140,240).
                    PointF target = new PointF(
                            (delta.x - dragCtx.startTouchPoint.x) + (dragCtx.startGrabPoint.x),
                            (delta.y - dragCtx.startTouchPoint.y) + (dragCtx.startGrabPoint.y)
                    );
                    vm2.updateState(new ActionDispatcher(target, 27));
                }
                return kotlin.Unit.INSTANCE;

            case 2:
                // Unboxing throws if p1 is null or not an Integer.
                int newSeg = (Integer) p1;
                // selectedHeadphones yields a pair of the single selection and the headphones
                // instance; either may be null, and without an instance nothing happens.
                kotlin.Pair active = this.activity.selectedHeadphones();
                Selection.Headphones singleSel = (Selection.Headphones) active.getFirst();
                HeadphoneInstance headphones = (HeadphoneInstance) active.getSecond();
                if (headphones != null) {
                    String stickerId = headphones.id;
                    // With a single selection, or headphones that have no pairId,
                    // UpdateItemReducer is applied to the whole state. Paired headphones without a
                    // single selection get SettingUpdater through updateSticker on this id only.
                    if (singleSel != null || headphones.pairId == null) {
                        MusicViewModel vm3 = this.activity.getViewModel();
                        vm3.getClass();
                        vm3.updateState(new UpdateItemReducer(vm3, stickerId, newSeg));
                    } else {
                        MusicViewModel vm4 = this.activity.getViewModel();
                        vm4.getClass();
                        vm4.updateSticker(stickerId, new SettingUpdater(newSeg, 1));
                    }
                }
                return kotlin.Unit.INSTANCE;

            case 3:
                float newVal = (Float) p1;
                kotlin.Pair activeSticker = this.activity.selectedHeadphones();
                Selection.Headphones fSel = (Selection.Headphones) activeSticker.getFirst();
                HeadphoneInstance fSticker = (HeadphoneInstance) activeSticker.getSecond();
                // The value is written to the selected headphones only when there are some, but
                // the cutout check below runs either way.
                if (fSticker != null) {
                    MusicViewModel vm5 = this.activity.getViewModel();
                    vm5.getClass();
                    EditorStateUpdater updater = new EditorStateUpdater(newVal, 3);
                    vm5.updateSticker(fSticker.id, updater);
                }
                // The state is read after the sticker update, so showCutout reflects it.
                MusicState ms2 = this.activity.getViewModel().getState();
                boolean atOrigin = newVal == 0.0f;
                // Any nonzero value opens the cutout through handleCutoutAction when it is not
                // already shown; a value of exactly 0 never does.
                if (!atOrigin && !ms2.showCutout) {
                    this.activity.handleCutoutAction();
                }
                return kotlin.Unit.INSTANCE;

            case 4:
                GrabSide grabSide = (GrabSide) p1;
                MusicViewModel vm6 = this.activity.getViewModel();
                vm6.getClass();
                vm6.updateState(new ActionLambda(grabSide, 29));
                return kotlin.Unit.INSTANCE;

            case 5:
                float volume = (Float) p1;
                MusicViewModel vm7 = this.activity.getViewModel();
                vm7.getClass();
                vm7.updateState(new EditorStateUpdater(volume, 2));
                return kotlin.Unit.INSTANCE;

            case 6:
                float balance = (Float) p1;
                MusicViewModel vm8 = this.activity.getViewModel();
                vm8.getClass();
                vm8.updateState(new PresetStateUpdater(balance, 8));
                return kotlin.Unit.INSTANCE;

            case 7:
                MusicCompositeShapeSpec shapeSpec = (MusicCompositeShapeSpec) p1;
                MusicViewModel vm9 = this.activity.getViewModel();
                MusicState state = vm9.getState();
                RectF rect = state.photoRect;
                float photoW = rect.right - rect.left;
                float photoH = rect.bottom - rect.top;
                // A photo rect with zero or negative width or height stops here, and no sticker is
                // added.
                if (!(photoW <= 0.0f) && !(photoH <= 0.0f)) {
                    // The aspect ratio is floored at 0.01 so the divisions below never use zero or
                    // a negative value; for example 0.0 becomes 0.01.
                    float aspect = shapeSpec.aspectRatio < 0.01f ? 0.01f : shapeSpec.aspectRatio;
                    // coerceIn on the constant 0.6 within 0.1 to 0.95 always yields 0.6, so the
                    // sticker spans 0.6 of the photo width.
                    float targetWidth = kotlin.ranges.RangesKt.coerceIn(0.6f, 0.1f, 0.95f);
                    // The hint point has x 0.5 and a y equal to the sticker height as a fraction
                    // of photo height. Example: a 1000x800 photo with aspect 1.5 gives 600 / 1.5 /
                    // 800 = 0.5.
                    PointF origin = StickerLayout.findPlacement(
                            state, targetWidth, aspect,
                            new PointF(0.5f, (targetWidth * photoW) / aspect / photoH)
                    );
                    // The revision counter is incremented before PlacedSticker is built, so the
                    // new sticker carries the incremented value.
                    vm9.revision = vm9.revision + 1;
                    PlacedSticker placed = new PlacedSticker(
                            0, -1, vm9.revision,
                            new MusicStickerTransform(origin, targetWidth, 0.0f, aspect),
                            shapeSpec.id, 1
                    );
                    // StateReducer is applied before the coroutine is launched, so it reaches the
                    // state before any work that the coroutine does.
                    vm9.updateState(new StateReducer(5));
                    AssetManager am = vm9.assetManager;
                    // The coroutine runs on Dispatchers.Default inside viewModelScope, so it is
                    // cancelled when the view model is cleared.
                    kotlinx.coroutines.BuildersKt.launch(
                            ViewModelKt.getViewModelScope(vm9),
                            kotlinx.coroutines.Dispatchers.getDefault(), kotlinx.coroutines.CoroutineStart.DEFAULT,
                            new AddCompositeStickerContinuation(am, shapeSpec, vm9, placed, null));
                }
                return kotlin.Unit.INSTANCE;

            case 8:
                int headIdx = (Integer) p1;
                MusicViewModel vm10 = this.activity.getViewModel();
                vm10.getClass();
                vm10.updateState(new ListReconcileReducer(headIdx, 1, vm10));
                return kotlin.Unit.INSTANCE;

            case 9:
                float dpValue = (Float) p1;
                MusicViewModel vm11 = this.activity.getViewModel();
                // The dp value is converted to pixels with the display density; for example 48 dp
                // at density 2.0 is 96 px.
                float px = dpValue * this.activity.getResources().getDisplayMetrics().density;
                Selection sel = vm11.getState().selection;
                // Only a sticker selection is resized; any other selection, or none, leaves the
                // state unchanged.
                Selection.Sticker stickerSel = sel instanceof Selection.Sticker ? (Selection.Sticker) sel : null;
                if (stickerSel != null) {
                    RectF photo = vm11.getState().photoRect;
                    float w = photo.right - photo.left;
                    // The scale is pixels over photo width, so 96 px on a 480 px wide photo gives
                    // 0.2. A non-positive width is skipped to avoid dividing by zero.
                    if (!(w <= 0.0f)) {
                        vm11.updateState(new MusicEntryScaler(vm11, stickerSel.id, px / w));
                    }
                }
                return kotlin.Unit.INSTANCE;

            case 10:
                boolean visible = ((Boolean) p1).booleanValue();
                MusicViewModel vm12 = this.activity.getViewModel();
                vm12.getClass();
                vm12.updateState(new MusicStateTransform(visible, 1));
                return kotlin.Unit.INSTANCE;

            case 11:
                float intensity = (Float) p1;
                MusicViewModel vm13 = this.activity.getViewModel();
                vm13.getClass();
                vm13.updateState(new PresetStateUpdater(intensity, 6));
                return kotlin.Unit.INSTANCE;

            // This branch catches every kind not listed above and expects a String note; a
            // non-String argument throws ClassCastException.
            default:
                String note = (String) p1;
                MusicViewModel vm14 = this.activity.getViewModel();
                vm14.getClass();
                vm14.updateState(new TextAction(note, 5));
                return kotlin.Unit.INSTANCE;
        }
    }
}
