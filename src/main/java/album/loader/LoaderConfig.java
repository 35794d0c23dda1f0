/*
 * Holds the application context and media type for a loader, plus a MediaQueryConfig source and a
 * CursorCallback that callers assign after construction.
 */
package album.loader;

import android.app.Application;
import android.content.Context;

import app.query.CursorCallback;

import media.query.MediaQueryConfig;

public final class LoaderConfig {
    public final Context appContext;
    public MediaQueryConfig dataSource;
    public final int mediaType;
    public CursorCallback resultListener;

    public LoaderConfig(Application appContext, int mediaType) {
        this.appContext = appContext;
        this.mediaType = mediaType;
    }
}
