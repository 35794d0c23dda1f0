/*
 * Enumerates the kinds of user interaction: clicks, slides, editor actions and span clicks.
 */
package interaction;

public enum InteractionType {
    CLICK,
    LONG_CLICK,
    SLIDE_PREVIOUS,
    SLIDE_NEXT,
    EDITOR_ACTION,
    SPAN_CLICK
}
