/*
 * Callbacks a listener receives for app enter, exit, foreground and background.
 */
package app.lifecycle;

public interface LifecycleListener {
    void onForeground();
    
    void onBackground();
    
    void onAppEnter();
    
    void onAppExit();
}
