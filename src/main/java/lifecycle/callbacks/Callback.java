package lifecycle.callbacks;

/** Run by CallbackHub.dispatchAll for each tracker event parsed. */
public interface Callback {
    void call();
}
