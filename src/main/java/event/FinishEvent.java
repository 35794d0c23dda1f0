package event;

/** Posted on the bus when the picker page is closed by its close button. */
public final class FinishEvent {
}
