/*
 * Saved-state provider that picks what to save by kind: kind 0 returns the Bundle from
 * ComponentActivity.c on target, and any other kind the Bundle from SavedStateHandle.a.
 */
package app.ui;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.SavedStateHandle;
import androidx.savedstate.SavedStateRegistry;

public final class StateSaver implements SavedStateRegistry.SavedStateProvider {

    public final int kind;

    public final Object target;

    public StateSaver(Object target, int kind) {

        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Bundle saveState() {

        int kind = this.kind;

        Object instance = this.target;

        switch (kind) {
            case 0: {

                return ComponentActivity.c((ComponentActivity) instance);
            }
            // Every non-zero kind ends here, so target must then be a SavedStateHandle or the cast
            // throws.
            default: {

                return SavedStateHandle.a((SavedStateHandle) instance);
            }
        }
    }
}
