/*
 * Zero-argument Kotlin function object that holds a Network and its ConnectivityManager and
 * fetches that network's NetworkInfo anew on every invoke.
 */
package net.dorraro;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 按 [network] 查询 NetworkInfo。
 */
public final class NetworkInfoLookup extends Lambda<NetworkInfo> implements Function0<NetworkInfo> {
    public final Network network;
    public final ConnectivityManager connectivityManager;

    public NetworkInfoLookup(Network network, ConnectivityManager connectivityManager) {
        super(0);
        this.network = network;
        this.connectivityManager = connectivityManager;
    }

    @Override
    public NetworkInfo invoke() {
        // A network unknown to the manager yields null, which reaches the caller unchanged.
        return connectivityManager.getNetworkInfo(network);
    }
}
