/*
 * Holds a concurrent map of binder entries by key, plus a media helper.
 */
package app.binder;

import java.util.concurrent.ConcurrentHashMap;

import app.device.MediaHelper;

public final class BinderRegistry {
    public final ConcurrentHashMap binders = new ConcurrentHashMap();
    public final MediaHelper sessionHelper = new MediaHelper();
}
