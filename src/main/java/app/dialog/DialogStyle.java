/*
 * Two dialog appearance styles: circle and normal.
 */
package app.dialog;

public enum DialogStyle {
    CIRCLE,
    NORMAL    // 普通样式
}
