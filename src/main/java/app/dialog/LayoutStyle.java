/*
 * Chooses the horizontal or the vertical normal-button stub in NormalStyleBinder.
 */
package app.dialog;

public enum LayoutStyle {
    NORMAL, // 水平按钮布局
    VERTICAL
}
