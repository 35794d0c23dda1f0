/*
 * Gives the oplus_live folder path inside the owner context's external cache dir, with a trailing
 * separator (a /x/cache dir gives /x/cache/oplus_live/), or null when that dir is unavailable.
 */
package app.olive;

import java.io.File;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class OliveCacheDirLambda extends Lambda implements Function0 {
    public final OliveFeatureGate owner;

    public OliveCacheDirLambda(OliveFeatureGate owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        File dir = this.owner.context.getExternalCacheDir();
        if (dir == null) {
            return null;
        }
        String separator = File.separator;
        return dir.getAbsolutePath() + separator + "oplus_live" + separator;
    }
}
