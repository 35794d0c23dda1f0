/*
 * Lazily computes OliveFeatureGate's enabled flag as a boxed Boolean: true only when the owner
 * context's package manager reports the olive gallery system feature.
 */
package app.olive;

import android.content.pm.PackageManager;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class OliveFeatureLambda extends Lambda implements Function0 {
    public final OliveFeatureGate owner;

    public OliveFeatureLambda(OliveFeatureGate owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Reading beginValue triggers OliveFeature's static initialization first.
        int beginValue = OliveFeature.beginValue;
        PackageManager packageManager = this.owner.context.getPackageManager();
        return packageManager == null ? false : packageManager.hasSystemFeature("oplus.software.gallery.olive");
    }
}
