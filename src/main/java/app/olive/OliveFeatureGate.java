package app.olive;

import android.app.Application;
import android.content.Context;

import java.io.InputStream;

import kotlin.jvm.functions.Function0;

import app.source.DataSource;
import source.DefaultDataSource;
import app.source.Source;

import kotlin.Lazy;

/**
 * Forwards to the delegate only when the device reports the olive gallery feature.
 */
public final class OliveFeatureGate implements OliveFeature {
    public final Context context;
    public final Lazy enabled;
    public final DataSource delegate;

    /**
     * The feature check is handed to the enabled Lazy rather than run in the constructor. The
     * cache dir path is wrapped in a Lazy too.
     */
    public OliveFeatureGate(Application context, DefaultDataSource delegate) {
        this.context = context;
        this.delegate = delegate;
        Function0 featureCheck = new OliveFeatureLambda(this);
        this.enabled = kotlin.LazyKt.lazy(featureCheck);
        Function0 cacheDir = new OliveCacheDirLambda(this);
        kotlin.LazyKt.lazy(cacheDir);
    }

    /**
     * Every method checks the gate first, so on devices without the feature the delegate is never
     * reached. isReady gives false; getSource and openStream give null.
     */
    @Override
    public final boolean isReady() {
        if (!((Boolean) this.enabled.getValue()).booleanValue()) {
            return false;
        }
        return this.delegate.isReady();
    }

    @Override
    public final Source getSource() {
        if (!((Boolean) this.enabled.getValue()).booleanValue()) {
            return null;
        }
        return this.delegate.getSource();
    }

    @Override
    public final InputStream openStream() {
        if (!((Boolean) this.enabled.getValue()).booleanValue()) {
            return null;
        }
        return this.delegate.openStream();
    }
}
