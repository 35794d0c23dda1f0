/*
 * Single Kotlin callback class serving many unrelated call sites, chosen by the kind fixed at
 * construction. Most kinds only cast the argument and return Unit, acting as empty success or
 * error handlers. The rest either transform the argument (integer arithmetic, an enum name, a type
 * test) or return an updated copy of an immutable collage, knit or music state. A few cases act
 * outside the argument: posting a capture event, filling a tracking builder, or rotating a
 * graphics layer.
 */
package app.album.repo;

import android.content.ContentValues;
import android.view.View;

import androidx.compose.ui.graphics.GraphicsLayerScope;

import bus.EventBus;
import io.reactivex.subjects.Subject;

import app.collage4.CollageCanvasState;
import app.collage4.Orientation;

import com.soltarex.album.dataloader.bean.AlbumBean;
import com.soltarex.album.preview.holder.LivePhotoItemHolder;
import com.soltarex.album.preview.view.MaterialPreviewAdapterV2;
import com.soltarex.album.select.core.MaterialSelectFragment;
import com.soltarex.album.select.ui.item.MaterialItem;
import com.soltarex.album.select.ui.tab.MaterialFormTabViewHolder;
import com.soltarex.album.select.ui.viewholder.CaptureItemHolder;
import com.soltarex.collage.ui.panel.CollageCanvasPanelController;
import com.soltarex.music2.MusicActivity;
import com.soltarex.music.state.MusicState;

import kotlin.Unit;

import config3.TabType;

import kotlin.jvm.functions.Function1;

import app.headphone.GrabSide;
import app.headphone.MusicPanelKind;
import app.headphone.PlacementKind;

import app.knit.IconSpec;

import app.knit2.KnitEditorState;

import media.MaterialSelectStartCaptureEvent;


import app.proto.TrackProto;

import java.util.List;

public final class NoOpCallback implements Function1 {
    public final int kind;

    public NoOpCallback(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        // Unit is the shared result for the cases that have nothing to return.
        Object obj2 = Unit.INSTANCE;
        switch (i) {
            case 0:
                // Cases 0 to 6 accept scan results and errors and discard them; the cast still
                // throws ClassCastException if a caller passes the wrong type.
                AlbumBean albumBean = (AlbumBean) obj;
                return obj2;
            case 1:
                AlbumBean albumBean2 = (AlbumBean) obj;
                return obj2;
            case 2:
                List list = (List) obj;
                return obj2;
            case 3:
                Throwable livePhotoError = (Throwable) obj;
                return obj2;
            case 4:
                Throwable videoPreviewError = (Throwable) obj;
                return obj2;
            case 5:
                Throwable selectError = (Throwable) obj;
                return obj2;
            case 6:
                Throwable error = (Throwable) obj;
                return obj2;
            case 7:
                TabType tabType = (TabType) obj;
                // True only for a MaterialItem tab; any other TabType, and null, gives false.
                return Boolean.valueOf(tabType instanceof MaterialItem);
            case 8:
                View view = (View) obj;
                Subject<Object> subscriber = EventBus.subscriber;
                // The clicked view is ignored; each call posts a new
                // MaterialSelectStartCaptureEvent to the EventBus.
                EventBus.post(new MaterialSelectStartCaptureEvent());
                return obj2;
            case 9:
                TrackProto.EventRecord.Builder track = (TrackProto.EventRecord.Builder) obj;
                TrackProto.TargetType noteComposeTarget = TrackProto.TargetType.note_compose_target;
                // Each field write is followed by onChanged on the builder; target and action are
                // stored as their enum numbers, and the status is set to a fixed code.
                noteComposeTarget.getClass();
                track.targetType = noteComposeTarget.getNumber();
                track.onChanged();
                TrackProto.ActionType click = TrackProto.ActionType.click;
                click.getClass();
                track.actionType = click.getNumber();
                track.onChanged();
                track.status = 1590;
                track.onChanged();
                return obj2;
            case 10:
                CollageCanvasState state = (CollageCanvasState) obj;
                CollageCanvasPanelController.PanelUtils panelUtils = CollageCanvasPanelController.helpers;
                Orientation orientation = Orientation.LANDSCAPE;
                // Switches the collage to landscape and passes the current ratio through
                // coerceRatio for that orientation, so both fields change in the same copy.
                return CollageCanvasState.copy(state, orientation, CollageCanvasPanelController.PanelUtils.coerceRatio(state.getRatio(), orientation), null, null, null, null,
                        0.0F, 0.0F, null, null, null, 0.0F, 0.0F, null, null, null, null, null, null, null, 0.0F,
                        0.0F, null, 0.0F, 0.0F, null, 268435452);
            case 11:
                // Doubles the value: 3 gives 6. Int overflow wraps, so Integer.MAX_VALUE gives -2,
                // and a null argument throws NullPointerException on unboxing.
                return Integer.valueOf(((Integer) obj).intValue() * 2);
            case 12:
                // Cases 12 and 14 pass identical arguments to copy; case 13 differs only by
                // passing true in one boolean position, so the three results differ in that one
                // field at most.
                KnitEditorState state2 = (KnitEditorState) obj;
                return KnitEditorState.copy(state2, null, null, null, null, null, null, null, null, 0L, 0, 0, null, null, null,
                        false, null, null, false, false, null, 0, 0, 0, false, false, null, null, null, null, 0, null,
                        null, -262145);
            case 13:
                KnitEditorState state3 = (KnitEditorState) obj;
                return KnitEditorState.copy(state3, null, null, null, null, null, null, null, null, 0L, 0, 0, null, null, null,
                        false, null, null, false, true, null, 0, 0, 0, false, false, null, null, null, null, 0, null,
                        null, -262145);
            case 14:
                KnitEditorState state4 = (KnitEditorState) obj;
                return KnitEditorState.copy(state4, null, null, null, null, null, null, null, null, 0L, 0, 0, null, null, null,
                        false, null, null, false, false, null, 0, 0, 0, false, false, null, null, null, null, 0, null,
                        null, -262145);
            case 15:
                IconSpec it = (IconSpec) obj;
                // Returns the enum constant's declared name, e.g. a constant written FOO gives
                // "FOO".
                return it.name();
            // Rotates the graphics layer by 90 degrees about the Z axis, a quarter turn of its
            // content.
            case 16:
                ((GraphicsLayerScope) obj).setRotationZ(90.0f);
                return obj2;
            case 17:
                ((Boolean) obj).booleanValue();
                return obj2;
            case 18:
                ContentValues values = (ContentValues) obj;
                return obj2;
            case 19:
                // Cases 19 and 21 set the music panel to HEADPHONES with identical arguments, and
                // case 20 sets it to PLAYER; every other copy argument is the same across all
                // three.
                MusicState state5 = (MusicState) obj;
                return MusicState.copy(state5, null, null, null, MusicPanelKind.HEADPHONES, null, false, null,
                        null, 0.0F, 0.0F, false, null, null, null, null, null, null, 0.0F, 0.0F, 0, null, false,
                        false, null, false, null, null, false, null, null, null, null, null, 0, false, null, 0,
                        0.0F, 0, false, null, false, false, null, false, false, false, -9, 32767);
            case 20:
                MusicState state6 = (MusicState) obj;
                return MusicState.copy(state6, null, null, null, MusicPanelKind.PLAYER, null, false, null, null,
                        0.0F, 0.0F, false, null, null, null, null, null, null, 0.0F, 0.0F, 0, null, false, false,
                        null, false, null, null, false, null, null, null, null, null, 0, false, null, 0, 0.0F, 0,
                        false, null, false, false, null, false, false, false, -9, 32767);
            case 21:
                MusicState state7 = (MusicState) obj;
                return MusicState.copy(state7, null, null, null, MusicPanelKind.HEADPHONES, null, false, null,
                        null, 0.0F, 0.0F, false, null, null, null, null, null, null, 0.0F, 0.0F, 0, null, false,
                        false, null, false, null, null, false, null, null, null, null, null, 0, false, null, 0,
                        0.0F, 0, false, null, false, false, null, false, false, false, -9, 32767);
            case 22:
                GrabSide grabSide = (GrabSide) obj;
                return obj2;
            case 23:
                ((Float) obj).floatValue();
                return obj2;
            case 24:
                // Negates the value: 5 gives -5, while Integer.MIN_VALUE negates to itself because
                // of int overflow.
                return Integer.valueOf(-((Integer) obj).intValue());
            case 25:
                String text = (String) obj;
                return obj2;
            case 26:
                ((Float) obj).floatValue();
                return obj2;
            case 27:
                PlacementKind placementKind = (PlacementKind) obj;
                return obj2;
            case 28:
                ((Float) obj).floatValue();
                return obj2;
            // Cases 17, 23, 26, 28 and this default only unbox the argument, so they throw
            // NullPointerException on null and otherwise ignore the value.
            default:
                ((Integer) obj).intValue();
                return obj2;
        }
    }
}
