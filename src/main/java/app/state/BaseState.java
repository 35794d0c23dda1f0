package app.state;

/** Base of the event objects posted on the event bus. */
public abstract class BaseState {
}
