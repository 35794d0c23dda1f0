/*
 * Subclass of BaseState with no fields; the int constructor ignores its argument.
 */
package app.base2;

import app.state.BaseState;

public final class DefaultTagDescriptor extends BaseState {
    public DefaultTagDescriptor() {
    }

    public DefaultTagDescriptor(int i) {
    }
}
