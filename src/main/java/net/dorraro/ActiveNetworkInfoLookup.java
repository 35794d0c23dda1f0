/*
 * Zero-argument Kotlin function object that holds a ConnectivityManager and, on each invoke, asks
 * it for the active network's NetworkInfo; Android returns null when no network is active.
 */
package net.dorraro;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 查询当前活跃网络的 NetworkInfo。
 */
public final class ActiveNetworkInfoLookup extends Lambda<NetworkInfo> implements Function0<NetworkInfo> {
    public final ConnectivityManager connectivityManager;

    public ActiveNetworkInfoLookup(ConnectivityManager connectivityManager) {
        super(0);
        this.connectivityManager = connectivityManager;
    }

    @Override
    public NetworkInfo invoke() {
        return connectivityManager.getActiveNetworkInfo();
    }
}
