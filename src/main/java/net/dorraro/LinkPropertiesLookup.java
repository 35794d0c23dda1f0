/*
 * Zero-argument Kotlin function object that takes a Network and a ConnectivityManager at
 * construction and queries that network's LinkProperties only when invoked.
 */
package net.dorraro;

import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 按 [network] 查询 linkProperties。
 */
public final class LinkPropertiesLookup extends Lambda<LinkProperties> implements Function0<LinkProperties> {
    public final Network network;
    public final ConnectivityManager connectivityManager;

    public LinkPropertiesLookup(Network network, ConnectivityManager connectivityManager) {
        super(0);
        this.network = network;
        this.connectivityManager = connectivityManager;
    }

    @Override
    public LinkProperties invoke() {
        // Android returns null when the manager does not know the network.
        return connectivityManager.getLinkProperties(network);
    }
}
