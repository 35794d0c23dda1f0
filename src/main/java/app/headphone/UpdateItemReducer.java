/*
 * Sets a new int value on each headphone instance whose id matches a given string, and returns the
 * state with the rebuilt headphone list. The id and the value are both fixed at construction, so
 * one instance always performs the same update.
 */
package app.headphone;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import com.soltarex.music.state.MusicState;
import com.soltarex.music.state.MusicViewModel;

import java.util.ArrayList;

public final class UpdateItemReducer implements Function1 {
    public final int $state;
    public final String $value;

    public UpdateItemReducer(MusicViewModel musicViewModel, String str, int i) {
        this.$value = str;
        this.$state = i;
    }

    @Override // function.Function1
    public final Object invoke(Object obj) {
        int i = this.$state;
        MusicState updateState = (MusicState) obj;
        int mode = MusicViewModel.DEFAULT_MODE;
        Iterable<HeadphoneInstance> iterable = updateState.headphones;
        ArrayList updated = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (HeadphoneInstance instance : iterable) {
            // Intrinsics.areEqual compares with equals and treats two nulls as equal, so a null
            // $value matches instances with a null id. Every match is updated, and other instances
            // are added unchanged, keeping order and size.
            if (Intrinsics.areEqual(instance.id, this.$value)) {
                instance = HeadphoneInstance.copyWith(instance, null, null, i, 0.0f, null, null, 119);
            }
            updated.add(instance);
        }
        // Even when no id matches, the state gets a new list equal to the old one rather than the
        // original list object.
        return MusicState.copy(updateState, null, null, null, null, null, false, null, null, 0.0f, 0.0f, false, null, null, null, null, null, null, 0.0f, 0.0f, 0, null, false, false, updated, false, null, null, false, null, null, null, null, null, 0, false, null, 0, 0.0f, 0, false, null, false, false, null, false, false, false, -8388609, 32767);
    }
}
