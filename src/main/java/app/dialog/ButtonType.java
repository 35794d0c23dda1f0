/*
 * Button kinds; ButtonClickHandler calls listeners only for the two NORMAL kinds.
 */
package app.dialog;

public enum ButtonType {
    EMPHAMAIN,
    EMPHASEC,
    NORMALMAIN,
    NORMALSEC;
}
