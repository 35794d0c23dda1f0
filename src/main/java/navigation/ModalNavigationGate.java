package navigation;

/** Callback of the router for a route that could not be opened; onDestroyed runs when it is lost. */
public abstract class ModalNavigationGate {

    public void onDestroyed() {
    }
}
