/*
 * Runnable that dismisses one WindowToast; ToastWindowTask posts it 1700 ms after adding that
 * toast's window.
 */
package app.toast;

public final class ToastDismissTask implements Runnable {
    public final ToastManager.WindowToast windowToast;

    public ToastDismissTask(ToastManager.WindowToast mWindowToast) {
        this.windowToast = mWindowToast;
    }

    @Override
    public final void run() {
        this.windowToast.dismiss();
    }
}
