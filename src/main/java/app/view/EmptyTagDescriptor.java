/*
 * Declares a BaseState subclass with no fields, methods or constructors of its own.
 */
package app.view;

import app.state.BaseState;

public final class EmptyTagDescriptor extends BaseState {
}
