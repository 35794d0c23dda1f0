/*
 * Holds one Android View in a BaseState subclass, stored as given.
 */
package app.view;

import android.view.View;

import app.state.BaseState;

public final class ViewWrapper extends BaseState {
    public final View view;

    public ViewWrapper(View view) {
        this.view = view;
    }
}
