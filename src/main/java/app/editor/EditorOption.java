package app.editor;

import app.listeners.LifecycleListener;

/** What a dot-editor panel tab does on the canvas while it is selected; DEFAULT leaves it as it is. */
public enum EditorOption implements LifecycleListener {
    DEFAULT;

    @Override
    public void onActivate() {
    }

    @Override
    public void onRelease() {
    }

    @Override
    public void onDeactivate() {
    }

    @Override
    public boolean usesPaintMode() {
        return false;
    }
}
