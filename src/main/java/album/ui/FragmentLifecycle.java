/*
 * Lifecycle callbacks with no arguments or results, one per stage, that an implementer must
 * provide.
 */
package album.ui;

public interface FragmentLifecycle {

    void onStart();

    void onStop();

    void onCreate();

    void onDestroy();

    void onDestroyView();

    void onPause();

    void onResume();
}
