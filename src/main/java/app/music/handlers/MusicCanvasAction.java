/*
 * Turns UI callbacks from a music photo editor into view-model state updates. A single Function1
 * class serves all of them, and the caseId fixed at construction picks the branch that runs on
 * each invoke. Most branches cast their argument, fetch the activity's view model and post one
 * updateState with a reducer built from that argument. Case 0 hit-tests a touch against the cable
 * and decides where a cable grab starts. Case 1 drags the cable joint, case 4 swaps or adds
 * headphones, case 8 places a sticker, and the default branch scans text for a music link and
 * starts an import. Cases 0 and 1 leave drag contexts on the view model that MusicMenuAction case
 * 0 resets, and only case 0 and the default return a Boolean.
 */
package app.music.handlers;

import app.ascii.sticker.EditorStateUpdater;
import app.ascii.sticker.PresetStateUpdater;
import app.ascii.sticker.StateCopier;
import app.callback.PanelActionFunction;
import kotlin.collections.ArraysKt;
import app.album.decode.StateReducerFunction;
import app.callback2.ActionDispatcher;
import app.headphone.CablePointUpdater;
import app.headphone.GrabSide;
import app.headphone.HeadphoneFamily;
import app.headphone.HeadphoneStyle;
import app.headphone.HeadphoneInstance;
import app.headphone.HeadphonePiece;
import app.headphone.MusicActionFunction;
import app.headphone.MusicCableState;
import app.headphone.MusicStickerTransform;
import app.headphone.PlacedSticker;
import app.headphone.PlacementMode;
import app.headphone.SettingUpdater;
import app.headphone.StartImportContinuation;
import app.headphone.TrackAdjuster;
import select.holder.ItemUpdateAction;
import select.holder.MaterialBindAction;
import app.music.imports.MusicLinkCandidate;
import app.music.imports.MusicLinkDetector;
import knit.KnitViewModelUpdate;
import palette.StickerPalette;
import reducers.MusicStateReducer;
import app.ui2.ShapeEditAction;
import app.sticker.MusicStickerCatalog;
import app.sticker.StickerLayout;
import thumbnail.StateReducer;
import app.editor.coroutines.MusicStateTransform;

import android.content.res.AssetManager;
import android.graphics.PointF;
import android.graphics.RectF;

import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.functions.Function1;

import com.soltarex.collage.ui.panel.PanelUpdateFunction;
import com.soltarex.music2.MusicActivity;
import com.soltarex.music.foundation.CableBezier;
import com.soltarex.music.foundation.CableCurves;
import com.soltarex.music.foundation.GrabStart;
import com.soltarex.music.foundation.HitResult;
import com.soltarex.music.foundation.PointD;
import com.soltarex.music.state.MusicState;
import com.soltarex.music.state.MusicViewModel;
import com.soltarex.music.state.Selection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import kotlin.NoWhenBranchMatchedException;

/**
 * Each instance holds one activity and one fixed caseId. invoke casts its argument to the type
 * that case expects, so an argument of another type throws ClassCastException.
 */
public final class MusicCanvasAction implements Function1 {
    /**
     * Values 0 to 14 select a named case, and any other value runs the default link-import branch.
     */
    public final int caseId;
    public final MusicActivity activity;

    public MusicCanvasAction(MusicActivity musicActivity, int caseId) {
        this.caseId = caseId;
        this.activity = musicActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                // Returns true only when the touch lands within 20 of a grab segment and a grab is
                // published; in every other case it returns false and leaves state untouched.
                PointF touch = (PointF) obj;
                int i = MusicActivity.$stable;
                MusicViewModel viewModel = this.activity.getViewModel();
                MusicState musicState = viewModel.getState();
                GrabSide grabSide = GrabSide.NONE;
                // When the state's grab side is NONE, no segment is built or tested and the touch
                // is refused.
                GrabSide pendingGrabSide = musicState.cableVisibility;
                boolean started;
                if (pendingGrabSide != grabSide) {
                    MusicCableState musicCableState = musicState.cable;
                    // Each grab segment carries a Bézier curve and the startT to endT span it
                    // covers on the whole cable; that span later maps a local t to a global one.
                    List buildGrabSegments = CableCurves.buildGrabSegments(musicCableState, pendingGrabSide, 40.0);
                    // This is the hit threshold: a segment counts only if its nearest point is
                    // closer than 20 to the touch. bestDistance then drops to the best distance so far, so
                    // the closest segment wins, and on a tie the earlier one stays because the
                    // test is strict.
                    double bestDistance = 20.0f;
                    Iterator it = ((Iterable) buildGrabSegments).iterator();
                    // segmentIndex counts segments in iteration order and is the index stored in
                    // the HitResult.
                    int segmentIndex = 0;
                    HitResult hitResult = null;
                    while (it.hasNext()) {
                        int nextIndex = segmentIndex + 1;
                        CableCurves.CableGrabSegment cableGrabSegment = (CableCurves.CableGrabSegment) it.next();
                        CableBezier bezier = cableGrabSegment.bezier;
                        double touchX = touch.x;
                        double touchY = touch.y;
                        // Coarse scan for the sample nearest to the touch
                        PointD bezierPoint = CableCurves.bezierPoint(bezier, 0.0d);
                        // This starts a coarse scan of 21 samples at t = 0, 0.05, ..., 1.0. bestT
                        // keeps the t of the nearest sample, and t = 0 stays when nothing is
                        // closer.
                        double nearest = Math.hypot(bezierPoint.x - touchX, bezierPoint.y - touchY);
                        double bestT = 0.0d;
                        for (int sample = 1; sample <= 20; sample++) {
                            double sampleT = sample / 20.0d;
                            PointD bezierPoint2 = CableCurves.bezierPoint(bezier, sampleT);
                            double sampleDistance = Math.hypot(bezierPoint2.x - touchX, bezierPoint2.y - touchY);
                            if (sampleDistance < nearest) {
                                nearest = sampleDistance;
                                bestT = sampleT;
                            }
                        }
                        // The refinement window is one sample step either side of the best sample,
                        // clamped to [0, 1]. For example, bestT 0.35 gives [0.30, 0.40], and bestT
                        // 0 gives [0, 0.05].
                        double step = 1.0d / 20;
                        double lowT = kotlin.ranges.RangesKt.coerceIn(bestT - step, 0.0d, 1.0d);
                        double highT = kotlin.ranges.RangesKt.coerceIn(bestT + step, 0.0d, 1.0d);
                        // Ternary search refinement around the best sample
                        for (int round = 0; round < 8; round++) {
                            // Each round compares the points at one third and two thirds of the
                            // window and keeps the two thirds on the nearer side. Eight rounds
                            // shrink a 0.1 window to about 0.1 × (2/3)^8 ≈ 0.0039.
                            double third = (highT - lowT) / 3.0d;
                            bestT = lowT + third;
                            double upperT = highT - third;
                            PointD bezierPoint3 = CableCurves.bezierPoint(bezier, bestT);
                            double lowerDistance = Math.hypot(bezierPoint3.x - touchX, bezierPoint3.y - touchY);
                            PointD bezierPoint4 = CableCurves.bezierPoint(bezier, upperT);
                            nearest = Math.hypot(bezierPoint4.x - touchX, bezierPoint4.y - touchY);
                            // Both branches leave bestT and nearest describing the same point that was
                            // just measured. The HitResult below therefore pairs a t with its true
                            // distance.
                            if (lowerDistance < nearest) {
                                nearest = lowerDistance;
                                highT = upperT;
                            } else {
                                lowT = bestT;
                                bestT = upperT;
                            }
                        }
                        // localT is the refined position within this segment only, not along the
                        // whole cable.
                        float localT = (float) bestT;
                        if (nearest < bestDistance) {
                            bestDistance = nearest;
                            float endT = cableGrabSegment.endT;
                            float startT = cableGrabSegment.startT;
                            // The global t maps localT into the segment's span. For example,
                            // startT 0.2, endT 0.6 and localT 0.5 give 0.5 × 0.4 + 0.2 = 0.4.
                            hitResult = new HitResult(segmentIndex, localT, localT * (endT - startT) + startT);
                        }
                        segmentIndex = nextIndex;
                    }
                    // With no segment closer than 20, the touch is not a grab and no drag context
                    // or state update is made.
                    if (hitResult != null) {
                        Float grabT = musicCableState.grabT;
                        PointF grabPoint = musicCableState.grabPoint;
                        CableCurves.ExistingGrabCandidate grabCandidate;
                        // An existing grab handle is reused before a new one is created. The
                        // current handle qualifies when its point is at most 20 from the touch,
                        // and unlike the strict segment test, exactly 20 still counts.
                        if (grabPoint != null && grabT != null) {
                            float floatValue = grabT.floatValue();
                            float distance = (float) Math.hypot(grabPoint.x - touch.x, grabPoint.y - touch.y);
                            if (!(distance > 20.0f)) {
                                grabCandidate = new CableCurves.ExistingGrabCandidate(CableCurves.CableSlot.CURRENT, grabPoint, floatValue, distance);
                            } else {
                                grabCandidate = null;
                            }
                        } else {
                            grabCandidate = null;
                        }
                        // The previous handle replaces the current candidate only when strictly
                        // closer, so on equal distances the CURRENT slot wins.
                        PointF previousGrabPoint = musicCableState.previousGrabPoint;
                        if (previousGrabPoint != null) {
                            Number number = musicCableState.previousGrabT;
                            if (number != null) {
                                float releaseT = number.floatValue();
                                float distance2 = (float) Math.hypot(previousGrabPoint.x - touch.x, previousGrabPoint.y - touch.y);
                                if (!(distance2 > 20.0f) && (grabCandidate == null || !(grabCandidate.distance <= distance2))) {
                                    grabCandidate = new CableCurves.ExistingGrabCandidate(CableCurves.CableSlot.PREVIOUS, previousGrabPoint, releaseT, distance2);
                                }
                            }
                        }
                        GrabStart grabStart;
                        if (grabCandidate != null) {
                            PointF point = grabCandidate.point;
                            switch (grabCandidate.slot) {
                                case CURRENT:
                                    // Touching the current handle leaves the cable state as it is;
                                    // the grab starts from the handle's stored point rather than
                                    // the raw touch.
                                    grabStart = new GrabStart(point, musicCableState);
                                    break;
                                case PREVIOUS:
                                    {
                                        // Swap: the previous grab becomes current, the current one becomes previous
                                        MusicCableState swapped = MusicCableState.copyWith(musicCableState, null, null, null, null, point, grabCandidate.t, null, null, 0.0f, 0.0f, 1999);
                                        Float currentT;
                                        MusicCableState updated;
                                        // The current grab point and t are passed for the previous
                                        // slot only when both exist; otherwise nulls are passed
                                        // for that slot.
                                        if (grabPoint != null && (currentT = musicCableState.grabT) != null) {
                                            updated = MusicCableState.copyWith(swapped, null, null, null, null, null, null, grabPoint, currentT, 0.0f, 0.0f, 1855);
                                        } else {
                                            updated = MusicCableState.copyWith(swapped, null, null, null, null, null, null, null, null, 0.0f, 0.0f, 1855);
                                        }
                                        grabStart = new GrabStart(point, updated);
                                        break;
                                    }
                                default:
                                    throw new NoWhenBranchMatchedException();
                            }
                        } else {
                            // No handle was hit, so a new grab is made at the touch itself, with
                            // the segment's global t clamped to [0, 1] as its t.
                            float clampedT = kotlin.ranges.RangesKt.coerceIn(hitResult.globalT, 0.0f, 1.0f);
                            MusicCableState cable = musicCableState;
                            // The old current grab is moved to the previous slot only if its t
                            // differs from the new one by at least 0.04. Old 0.50 against new 0.52
                            // differs by 0.02, so the cable keeps its existing previous slot. When
                            // no current grab exists, nulls go to the previous slot instead.
                            if (grabPoint != null && grabT != null && Math.abs(grabT.floatValue() - clampedT) >= 0.04f) {
                                cable = MusicCableState.copyWith(cable, null, null, null, null, null, null, grabPoint, grabT, 0.0f, 0.0f, 1855);
                            } else if (grabPoint == null || grabT == null) {
                                cable = MusicCableState.copyWith(cable, null, null, null, null, null, null, null, null, 0.0f, 0.0f, 1855);
                            }
                            MusicCableState updatedCable = MusicCableState.copyWith(cable, null, null, null, null, touch, clampedT, null, null, 0.0f, 0.0f, 1999);
                            grabStart = new GrabStart(touch, updatedCable);
                        }
                        // The touch and the grab's start point are stored on the view model for
                        // the drag that follows; MusicMenuAction case 0 sets this back to null.
                        viewModel.cableDragContext = new MusicViewModel.CableDragContext(touch, grabStart.startGrabPoint);
                        // The chosen GrabStart is published in one state update before true is
                        // returned.
                        viewModel.updateState(new ActionDispatcher(grabStart, 26));
                        started = true;
                    } else {
                        started = false;
                    }
                } else {
                    started = false;
                }
                return Boolean.valueOf(started);
            case 1:
                PointF dragTouch = (PointF) obj;
                int i6 = MusicActivity.$stable;
                MusicViewModel viewModel2 = this.activity.getViewModel();
                MusicViewModel.CableJointDragContext cableJointDragContext2 = viewModel2.cableJointDragContext;
                // The first call after the context is cleared snaps the joint to the cable's
                // anchor point and records it together with the touch. Later calls move the joint
                // by the touch's offset from that first touch.
                if (cableJointDragContext2 == null) {
                    PointD joint = CableCurves.anchorPoint(viewModel2.getState().cable, 40.0);
                    PointF jointPoint = new PointF((float) joint.x, (float) joint.y);
                    viewModel2.cableJointDragContext = new MusicViewModel.CableJointDragContext(dragTouch, jointPoint);
                    viewModel2.updateState(new CablePointUpdater(jointPoint, 2));
                } else {
                    float touchX = dragTouch.x;
                    PointF startTouch = cableJointDragContext2.startTouchPoint;
                    // For example, a first touch at (100, 100) with the joint at (120, 80), then a
                    // touch at (110, 95), gives delta (10, -5) and moves the joint to (130, 75).
                    PointF delta = new PointF(touchX - startTouch.x, dragTouch.y - startTouch.y);
                    PointF startJoint = cableJointDragContext2.startJoint;
                    viewModel2.updateState(new CablePointUpdater(new PointF(startJoint.x + delta.x, startJoint.y + delta.y), 0));
                }
                return kotlin.Unit.INSTANCE;
            case 2:
                String str = (String) obj;
                int i7 = MusicActivity.$stable;
                // The string is passed unchanged to a reducer, and the view model applies it
                // through updateState.
                this.activity.getViewModel().updateState(new MusicStateReducer(str, 4));
                return kotlin.Unit.INSTANCE;
            case 3:
                String str2 = (String) obj;
                int i8 = MusicActivity.$stable;
                MusicViewModel viewModel3 = this.activity.getViewModel();
                // This reducer also receives the view model itself along with the string.
                viewModel3.updateState(new ShapeEditAction(8, viewModel3, str2));
                return kotlin.Unit.INSTANCE;
            case 4:
                HeadphoneStyle headphoneStyle = (HeadphoneStyle) obj;
                // With headphones selected, the selected instance's style changes; with any other
                // selection, or none, new headphones are added. Both paths end with the two
                // updates after the branch.
                Selection selection = this.activity.getViewModel().getState().selection;
                if (selection instanceof Selection.Headphones) {
                    MusicViewModel viewModel4 = this.activity.getViewModel();
                    String instanceId = ((Selection.Headphones) selection).instanceId;
                    MusicState state = viewModel4.getState();
                    // The selected instance is looked up by id, and the first match wins. If none
                    // matches, nothing is swapped, but the updates after the branch still run.
                    Iterator it2 = ((Iterable) state.headphones).iterator();
                    HeadphoneInstance headphoneInstance = null;
                    while (it2.hasNext()) {
                        Object next = it2.next();
                        if (kotlin.jvm.internal.Intrinsics.areEqual(((HeadphoneInstance) next).id, instanceId)) {
                            headphoneInstance = (HeadphoneInstance) next;
                            break;
                        }
                    }
                    if (headphoneInstance != null) {
                        HeadphoneFamily family = headphoneInstance.style.getFamily();
                        // When the family is the same, one update gets the instance, its id and
                        // the new style, and no new ids or geometry are computed.
                        if (family == headphoneStyle.getFamily()) {
                            viewModel4.updateState(new PanelActionFunction(9, headphoneInstance, instanceId, headphoneStyle));
                        } else {
                            RectF rectF2 = state.photoRect;
                            MusicStickerTransform musicStickerTransform = headphoneInstance.transform;
                            // A change of family rebuilds the geometry. A SPLIT instance becomes
                            // one new instance at its position and angle, with a scale from
                            // computeScale using factor 0.3. Any other family becomes a left and
                            // right pair using factor 0.12.
                            if (family == HeadphoneFamily.SPLIT) {
                                float computeScale = MusicViewModel.computeScale(headphoneStyle, rectF2.right - rectF2.left, 0.3f);
                                String uuid = UUID.randomUUID().toString();
                                viewModel4.updateState(new StateReducer(5, headphoneInstance, instanceId, new HeadphoneInstance(uuid, headphoneStyle, new MusicStickerTransform(musicStickerTransform.position, computeScale, musicStickerTransform.angleDegrees, 8), headphoneInstance.color, headphoneInstance.depth, null, null, 96)));
                            } else {
                                float computeScale2 = MusicViewModel.computeScale(headphoneStyle, rectF2.right - rectF2.left, 0.12f);
                                // Both pieces get the same fresh uuid2 besides their own ids. Each
                                // sits half its scale plus 0.02 from the old x, so x 0.5 and scale
                                // 0.1 put them at 0.43 and 0.57.
                                String uuid2 = UUID.randomUUID().toString();
                                float x = musicStickerTransform.position.x;
                                float half = computeScale2 / 2.0f;
                                float rightX = x + half + 0.02f;
                                String uuid3 = UUID.randomUUID().toString();
                                PointF position = musicStickerTransform.position;
                                HeadphoneInstance leftPiece = new HeadphoneInstance(uuid3, headphoneStyle, new MusicStickerTransform(new PointF(x - half - 0.02f, position.y), computeScale2, musicStickerTransform.angleDegrees, 8), headphoneInstance.color, headphoneInstance.depth, HeadphonePiece.LEFT, uuid2);
                                String uuid4 = UUID.randomUUID().toString();
                                HeadphoneInstance rightPiece = new HeadphoneInstance(uuid4, headphoneStyle, new MusicStickerTransform(new PointF(rightX, position.y), computeScale2, musicStickerTransform.angleDegrees, 8), headphoneInstance.color, headphoneInstance.depth, HeadphonePiece.RIGHT, uuid2);
                                viewModel4.updateState(new ItemUpdateAction(3, leftPiece, rightPiece, instanceId));
                            }
                        }
                    }
                } else {
                    // New instances are centred at (0.5, 0.5) with angle 0, color -1 and depth 0.
                    // A SPLIT style adds a left and right pair, and any other style adds one
                    // instance.
                    MusicViewModel viewModel5 = this.activity.getViewModel();
                    AssetManager assets = this.activity.getAssets();
                    MusicState state2 = viewModel5.getState();
                    RectF rectF3 = state2.photoRect;
                    float width2 = rectF3.right - rectF3.left;
                    if (headphoneStyle.getFamily() == HeadphoneFamily.SPLIT) {
                        float computeScale3 = MusicViewModel.computeScale(headphoneStyle, width2, 0.12f);
                        String uuid5 = UUID.randomUUID().toString();
                        float half2 = computeScale3 / 2.0f;
                        HeadphoneInstance leftInstance = new HeadphoneInstance(UUID.randomUUID().toString(), headphoneStyle, new MusicStickerTransform(new PointF(0.5f - half2 - 0.02f, 0.5f), computeScale3, 0.0f, 8), -1, 0.0f, HeadphonePiece.LEFT, uuid5, 16);
                        List asList = ArraysKt.asList(new HeadphoneInstance[]{leftInstance, new HeadphoneInstance(UUID.randomUUID().toString(), headphoneStyle, new MusicStickerTransform(new PointF(half2 + 0.5f + 0.02f, 0.5f), computeScale3, 0.0f, 8), -1, 0.0f, HeadphonePiece.RIGHT, uuid5, 16)});
                        // The ObjectRef and BooleanRef are mutable holders handed to the update.
                        // The holder ends with the built cable state after its anchor is set, and
                        // the flag turns true only when the image rect supplied the anchor.
                        kotlin.jvm.internal.Ref.ObjectRef fileHolder = new kotlin.jvm.internal.Ref.ObjectRef<>();
                        fileHolder.element = MusicViewModel.buildHeadphoneState(asList, state2, assets);
                        kotlin.jvm.internal.Ref.BooleanRef booleanRef = new kotlin.jvm.internal.Ref.BooleanRef();
                        RectF imageRect = viewModel5.getImageRect();
                        // An image rect with positive width puts the anchor at its top centre, so
                        // rect (0, 200, 400, 800) gives (200, 200). Otherwise computeCableAnchor
                        // derives the anchor from both cable start points and the state.
                        if (imageRect != null && imageRect.width() > 0.0f) {
                            MusicCableState cableState = (MusicCableState) fileHolder.element;
                            fileHolder.element = MusicCableState.copyWith(cableState, null, null, new PointF(imageRect.centerX(), imageRect.top), null, null, null, null, null, 0.0f, 0.0f, 2043);
                            booleanRef.element = true;
                        } else {
                            MusicCableState cableState = (MusicCableState) fileHolder.element;
                            fileHolder.element = MusicCableState.copyWith(cableState, null, null, MusicViewModel.computeCableAnchor(cableState.leftStart, cableState.rightStart, state2), null, null, null, null, null, 0.0f, 0.0f, 2043);
                        }
                        viewModel5.updateState(new MaterialBindAction(fileHolder, booleanRef, leftInstance, asList, 1));
                    } else {
                        // This path mirrors the SPLIT path above, but with one instance, factor
                        // 0.3 and no pair id.
                        float computeScale4 = MusicViewModel.computeScale(headphoneStyle, width2, 0.3f);
                        HeadphoneInstance headphoneInstance2 = new HeadphoneInstance(UUID.randomUUID().toString(), headphoneStyle, new MusicStickerTransform(new PointF(0.5f, 0.5f), computeScale4, 0.0f, 8), -1, 0.0f, null, null, 112);
                        List singletonList = Collections.singletonList(headphoneInstance2);
                        kotlin.jvm.internal.Ref.ObjectRef fileHolder2 = new kotlin.jvm.internal.Ref.ObjectRef<>();
                        fileHolder2.element = MusicViewModel.buildHeadphoneState(singletonList, state2, assets);
                        kotlin.jvm.internal.Ref.BooleanRef booleanRef2 = new kotlin.jvm.internal.Ref.BooleanRef();
                        RectF imageRect2 = viewModel5.getImageRect();
                        if (imageRect2 != null && imageRect2.width() > 0.0f) {
                            MusicCableState cableState2 = (MusicCableState) fileHolder2.element;
                            fileHolder2.element = MusicCableState.copyWith(cableState2, null, null, new PointF(imageRect2.centerX(), imageRect2.top), null, null, null, null, null, 0.0f, 0.0f, 2043);
                            booleanRef2.element = true;
                        } else {
                            MusicCableState cableState2 = (MusicCableState) fileHolder2.element;
                            fileHolder2.element = MusicCableState.copyWith(cableState2, null, null, MusicViewModel.computeCableAnchor(cableState2.leftStart, cableState2.rightStart, state2), null, null, null, null, null, 0.0f, 0.0f, 2043);
                        }
                        viewModel5.updateState(new PanelUpdateFunction(fileHolder2, booleanRef2, headphoneInstance2, singletonList));
                    }
                }
                // This runs after every style pick, whichever branch ran. It reads the state again
                // and posts an extra update only when the photo rect is not empty and at least one
                // headphone exists.
                MusicViewModel viewModel6 = this.activity.getViewModel();
                AssetManager assets2 = this.activity.getAssets();
                MusicState state3 = viewModel6.getState();
                if (!state3.photoRect.isEmpty() && !state3.headphones.isEmpty()) {
                    viewModel6.updateState(new StateReducer(4, viewModel6, state3, assets2));
                }
                MusicViewModel viewModel7 = this.activity.getViewModel();
                // This is the same fixed update that MusicMenuAction case 4 posts.
                viewModel7.updateState(new StateReducerFunction(29));
                return kotlin.Unit.INSTANCE;
            case 5:
                float floatValue = ((Float) obj).floatValue();
                // selectedHeadphones yields the selection, which may be null, and the resolved
                // instance. Without an instance, nothing changes.
                kotlin.Pair resolveCandidate = this.activity.selectedHeadphones();
                Selection.Headphones headphones = (Selection.Headphones) resolveCandidate.getFirst();
                HeadphoneInstance headphoneInstance3 = (HeadphoneInstance) resolveCandidate.getSecond();
                if (headphoneInstance3 != null) {
                    String instanceId = headphoneInstance3.id;
                    // A paired piece reached without a headphone selection is updated alone
                    // through updateSticker. Otherwise the value is clamped to [-180, 180], so 200
                    // becomes 180, and it is applied only once the view model has an AssetManager.
                    if (headphones == null && headphoneInstance3.pairId != null) {
                        MusicViewModel viewModel8 = this.activity.getViewModel();
                        viewModel8.updateSticker(instanceId, new PresetStateUpdater(floatValue, 5));
                    } else {
                        MusicViewModel viewModel9 = this.activity.getViewModel();
                        float clamp3 = kotlin.ranges.RangesKt.coerceIn(floatValue, -180.0f, 180.0f);
                        AssetManager assetManager = viewModel9.assetManager;
                        if (assetManager != null) {
                            viewModel9.updateState(new TrackAdjuster(viewModel9, instanceId, assetManager, clamp3, 0));
                        }
                    }
                }
                return kotlin.Unit.INSTANCE;
            case 6:
                int intValue = ((Integer) obj).intValue();
                MusicViewModel viewModel10 = this.activity.getViewModel();
                // The integer goes straight into the update with no range check here.
                viewModel10.updateState(new SettingUpdater(intValue, 0));
                return kotlin.Unit.INSTANCE;
            case 7:
                float floatValue2 = ((Float) obj).floatValue();
                MusicViewModel viewModel11 = this.activity.getViewModel();
                // The float is forwarded without clamping, unlike the value in case 5.
                viewModel11.updateState(new PresetStateUpdater(floatValue2, 4));
                return kotlin.Unit.INSTANCE;
            case 8:
                int intValue2 = ((Integer) obj).intValue();
                MusicViewModel viewModel12 = this.activity.getViewModel();
                MusicState state4 = viewModel12.getState();
                RectF rectF4 = state4.photoRect;
                float right = rectF4.right;
                float left = rectF4.left;
                // A sticker is placed only when the photo rect has positive width and height;
                // otherwise nothing happens and the seed is not advanced.
                if (!(right - left <= 0.0f) && !(rectF4.bottom - rectF4.top <= 0.0f)) {
                    // Each new sticker gets its own seed
                    long seed = viewModel12.stickerSeed + 1L;
                    // The counter is stored before use, so each placed sticker gets a seed one
                    // higher than the last. That seed drives both the colour shuffle and the
                    // sticker record.
                    viewModel12.stickerSeed = seed;
                    float density = viewModel12.initialScale;
                    float width3 = right - left;
                    float scale;
                    // The scale is stickerSize times initialScale over the photo width, clamped to
                    // [0.01, 1]. Size 100, factor 2 and width 800 give 0.25.
                    if (width3 > 0.0f) {
                        scale = kotlin.ranges.RangesKt.coerceIn(state4.stickerSize * density / width3, 0.01f, 1.0f);
                    } else {
                        scale = 0.25f;
                    }
                    // findPlacement is given the scale and the photo centre (0.5, 0.5) as its
                    // starting point.
                    PointF stickerPosition = StickerLayout.findPlacement(state4, scale, 1.0f, StickerLayout.makePoint(0.5f, 0.5f));
                    // The index is clamped into the catalog, so -1 becomes 0 and an index past the
                    // end becomes the last sticker.
                    int stickerIndex = kotlin.ranges.RangesKt.coerceIn(intValue2, 0, MusicStickerCatalog.stickers.size() - 1);
                    int color;
                    // In easter-egg mode, the palette is shuffled with a Random seeded by the
                    // sticker's seed and its first colour is taken, so a given seed always yields
                    // the same colour. Otherwise the state's chosen colour is used.
                    if (state4.isStickerEasterEggActive) {
                        ArrayList colors = new ArrayList(kotlin.collections.ArraysKt.toMutableList(StickerPalette.COLORS));
                        Collections.shuffle(colors, new Random(seed));
                        ArrayList picked = new ArrayList<>(1);
                        picked.add(Integer.valueOf(((Number) colors.get(0 % colors.size())).intValue()));
                        color = ((Number) kotlin.collections.CollectionsKt.first(picked)).intValue();
                    } else {
                        color = state4.stickerColor;
                    }
                    MusicStickerTransform transform = new MusicStickerTransform(stickerPosition, scale, 0.0f, 8);
                    PlacedSticker placedSticker = new PlacedSticker(stickerIndex, color, seed, transform, null, 97);
                    viewModel12.updateState(new ActionDispatcher(placedSticker, 28));
                }
                return kotlin.Unit.INSTANCE;
            case 9:
                int intValue3 = ((Integer) obj).intValue();
                MusicViewModel viewModel13 = this.activity.getViewModel();
                viewModel13.updateState(new StateCopier(intValue3, 1));
                return kotlin.Unit.INSTANCE;
            case 10:
                PlacementMode placementMode = (PlacementMode) obj;
                MusicViewModel viewModel14 = this.activity.getViewModel();
                viewModel14.updateState(new ActionDispatcher(placementMode, 29));
                return kotlin.Unit.INSTANCE;
            case 11:
                int intValue4 = ((Integer) obj).intValue();
                MusicViewModel viewModel15 = this.activity.getViewModel();
                // The integer is applied only when a sticker is selected; any other selection is
                // ignored.
                Selection selection2 = viewModel15.getState().selection;
                Selection.Sticker sticker;
                if (selection2 instanceof Selection.Sticker) {
                    sticker = (Selection.Sticker) selection2;
                } else {
                    sticker = null;
                }
                if (sticker != null) {
                    viewModel15.updateState(new KnitViewModelUpdate(sticker, intValue4, 2));
                }
                return kotlin.Unit.INSTANCE;
            case 12:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                MusicViewModel viewModel16 = this.activity.getViewModel();
                // The boolean goes directly into one state update.
                viewModel16.updateState(new MusicStateTransform(booleanValue, 2));
                return kotlin.Unit.INSTANCE;
            case 13:
                float floatValue3 = ((Float) obj).floatValue();
                MusicViewModel viewModel17 = this.activity.getViewModel();
                // The float is forwarded unchanged to the update.
                viewModel17.updateState(new EditorStateUpdater(floatValue3, 1));
                return kotlin.Unit.INSTANCE;
            case 14:
                String str5 = (String) obj;
                MusicViewModel viewModel18 = this.activity.getViewModel();
                viewModel18.updateState(new MusicStateReducer(str5, 6));
                return kotlin.Unit.INSTANCE;
            default:
                // Any caseId outside 0 to 14 lands here. The text is scanned for a music link, and
                // with none found the result is false and state is untouched.
                String text = (String) obj;
                MusicViewModel viewModel19 = this.activity.getViewModel();
                MusicLinkCandidate candidate = MusicLinkDetector.findMusicLink(text);
                boolean imported;
                if (candidate == null) {
                    imported = false;
                } else {
                    // The candidate is first recorded through a state update, then the import runs
                    // as a coroutine in the view model scope, which cancels it when the view model
                    // is cleared. True only means the import was started.
                    viewModel19.updateState(new MusicActionFunction(candidate, 1));
                    kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel19), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new StartImportContinuation(candidate, viewModel19, null));
                    imported = true;
                }
                return Boolean.valueOf(imported);
        }
    }
}
