/*
 * Groups small transforms behind one Function1, chosen by the case number given at construction.
 * Cases 0 through 8 each return a copy of a MusicState built with a fixed set of arguments. Case 9
 * accepts a path string and answers true. Every other number maps a composite shape spec to its
 * id. The expected input type depends on the case, and an object of the wrong kind fails with
 * ClassCastException.
 */
package app.headphone;

import kotlin.jvm.functions.Function1;

import app.sticker.MusicCompositeShapeSpec;

import com.soltarex.music.state.MusicState;
import com.soltarex.music.state.MusicViewModel;
import com.soltarex.music.state.Selection;

public final class StateReducer implements Function1 {
    public final int caseId;

    public StateReducer(int i) {
        caseId = i;
    }

    @Override // function.Function1
    public final Object invoke(Object obj) {
        // caseId is fixed for the life of the instance, so each instance always performs the same
        // transform.
        switch (caseId) {
            case 0: {
                MusicState updateState = (MusicState) obj;
                int mode = MusicViewModel.DEFAULT_MODE;
                // Cases 0, 1 and 3 pass no explicit values. They differ from each other only in
                // the two trailing integers given to MusicState.copy.
                return MusicState.copy(updateState, null, null, null, null, null, false, null, null, 0.0f, 0.0f, false, null, null, null, null, null, null, 0.0f, 0.0f, 0, null, false, false, null, false, null, null, false, null, null, null, null, null, 0, false, null, 0, 0.0f, 0, false, null, false, false, null, false, false, false, -1025, 32767);
            }
            case 1: {
                MusicState updateState2 = (MusicState) obj;
                int mode = MusicViewModel.DEFAULT_MODE;
                return MusicState.copy(updateState2, null, null, null, null, null, false, null, null, 0.0f, 0.0f, false, null, null, null, null, null, null, 0.0f, 0.0f, 0, null, false, false, null, false, null, null, false, null, null, null, null, null, 0, false, null, 0, 0.0f, 0, false, null, false, false, null, false, false, false, -67108865, 32767);
            }
            case 2: {
                MusicState updateState3 = (MusicState) obj;
                int mode = MusicViewModel.DEFAULT_MODE;
                // Clears the selection and, in the same copy, replaces the cable with a copyWith
                // result that passes no explicit values, so both changes land together.
                return MusicState.copy(updateState3, null, null, null, null, Selection.NoSelection.instance, false, null, null, 0.0f, 0.0f, false, null, null, null, null, null, null, 0.0f, 0.0f, 0, null, false, false, null, false, null, null, false, null, null, null, MusicCableState.copyWith(updateState3.cable, null, null, null, null, null, null, null, null, 0.0f, 0.0f, 1799), null, 0, false, null, 0, 0.0f, 0, false, null, false, false, null, false, false, false, 2147483631, 32767);
            }
            case 3: {
                MusicState current = (MusicState) obj;
                int mode = MusicViewModel.DEFAULT_MODE;
                return MusicState.copy(current, null, null, null, null, null, false, null, null, 0.0f, 0.0f, false, null, null, null, null, null, null, 0.0f, 0.0f, 0, null, false, false, null, false, null, null, false, null, null, null, null, null, 0, false, null, 0, 0.0f, 0, false, null, false, false, null, false, false, false, -1, 32763);
            }
            case 4: {
                MusicState updateState4 = (MusicState) obj;
                int mode = MusicViewModel.DEFAULT_MODE;
                // Cases 4, 6, 7 and 8 each set exactly one boolean argument to true, each at a
                // different position in the copy.
                return MusicState.copy(updateState4, null, null, null, null, null, false, null, null, 0.0f, 0.0f, false, null, null, null, null, null, null, 0.0f, 0.0f, 0, null, true, false, null, false, null, null, false, null, null, null, null, null, 0, false, null, 0, 0.0f, 0, false, null, false, false, null, false, false, false, -2097153, 32767);
            }
            case 5: {
                MusicState updateState5 = (MusicState) obj;
                int mode = MusicViewModel.DEFAULT_MODE;
                // Switches to MusicPanelKind.STICKER and PlacementMode.COMBO, with a true flag set
                // beside them, all in one copy.
                return MusicState.copy(updateState5, null, null, null, MusicPanelKind.STICKER, null, false, null, null, 0.0f, 0.0f, false, null, null, null, null, null, null, 0.0f, 0.0f, 0, null, false, false, null, false, null, null, false, null, null, null, null, null, 0, false, null, 0, 0.0f, 0, false, null, false, true, PlacementMode.COMBO, false, false, false, -9, 29695);
            }
            case 6: {
                MusicState updateState6 = (MusicState) obj;
                int mode = MusicViewModel.DEFAULT_MODE;
                return MusicState.copy(updateState6, null, null, null, null, null, false, null, null, 0.0f, 0.0f, false, null, null, null, null, null, null, 0.0f, 0.0f, 0, null, false, false, null, true, null, null, false, null, null, null, null, null, 0, false, null, 0, 0.0f, 0, false, null, false, false, null, false, false, false, -16777217, 32767);
            }
            case 7: {
                MusicState updateState7 = (MusicState) obj;
                int mode = MusicViewModel.DEFAULT_MODE;
                return MusicState.copy(updateState7, null, null, null, null, null, false, null, null, 0.0f, 0.0f, false, null, null, null, null, null, null, 0.0f, 0.0f, 0, null, false, false, null, false, null, null, false, null, null, null, null, null, 0, false, null, 0, 0.0f, 0, false, null, true, false, null, false, false, false, -1, 32255);
            }
            case 8: {
                MusicState updateState8 = (MusicState) obj;
                int mode = MusicViewModel.DEFAULT_MODE;
                return MusicState.copy(updateState8, null, null, null, null, null, false, null, null, 0.0f, 0.0f, true, null, null, null, null, null, null, 0.0f, 0.0f, 0, null, false, false, null, false, null, null, false, null, null, null, null, null, 0, false, null, 0, 0.0f, 0, false, null, false, false, null, false, false, false, -1025, 32767);
            }
            case 9: {
                // The result does not depend on the path: every string, and null, yields
                // Boolean.TRUE.
                String path = (String) obj;
                return Boolean.TRUE;
            }
            default: {
                // This branch handles every caseId outside 0..9, including negative ones.
                MusicCompositeShapeSpec shape = (MusicCompositeShapeSpec) obj;
                return shape.id;
            }
        }
    }
}
