/*
 * Fieldless BaseState subtype, used only as the event type that SelectStateCallback observes on
 * the EventBus.
 */
package imagesegment;

import app.state.BaseState;

public final class SelectEvent extends BaseState {

}
