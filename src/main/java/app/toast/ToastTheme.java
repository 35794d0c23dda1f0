package app.toast;

/**
 * NORMAL_MODEL chooses the dark or light styling from night mode.
 */
public enum ToastTheme {
    DARK_MODEL, LIGHT_MODEL, NORMAL_MODEL
}
