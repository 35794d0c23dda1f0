/*
 * Alignment options for dialog buttons: centred, left, or left with scrolling.
 */
package app.dialog;

public enum ButtonAlign {
    CENTER,
    LEFT,
    LEFT_SCROLL
}
