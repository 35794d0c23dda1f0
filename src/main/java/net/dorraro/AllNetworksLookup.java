/*
 * Zero-argument Kotlin function object wrapping ConnectivityManager.getAllNetworks, so every
 * invoke returns a fresh array of the networks the held manager currently tracks.
 */
package net.dorraro;

import android.net.ConnectivityManager;
import android.net.Network;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 查询全部网络。
 */
public final class AllNetworksLookup extends Lambda<Network[]> implements Function0<Network[]> {
    public final ConnectivityManager connectivityManager;

    public AllNetworksLookup(ConnectivityManager connectivityManager) {
        super(0);
        this.connectivityManager = connectivityManager;
    }

    @Override
    public Network[] invoke() {
        return connectivityManager.getAllNetworks();
    }
}
