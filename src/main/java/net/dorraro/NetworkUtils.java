/*
 * Static networking helpers. lookupHostTiming resolves a host with InetAddress, times the lookup
 * and returns the addresses and the elapsed milliseconds in a map. getNetworkType labels the
 * active connection by checking ConnectivityManager first, then the default proxy, then
 * TelephonyManager's network-type code.
 */
package net.dorraro;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.telephony.TelephonyManager;
import android.text.TextUtils;


import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 网络类型与 DNS 解析时长的查询助手。
 */
@SuppressLint("DefaultLocale")
public final class NetworkUtils {
    /**
     * 解析域名并统计耗时，结果放入 Map：`remoteInet`、`useTime`。
     */
    @NotNull
    public static HashMap<String, Object> lookupHostTiming(@Nullable String host) {
        @NotNull final HashMap<String, Object> map = new HashMap<>();
        @Nullable InetAddress[] address = null;
        @Nullable String useTime = null;
        long startTime = 0L;
        try {
            // Timing starts just before resolution, so the figure covers only getAllByName.
            startTime = System.currentTimeMillis();
            address = InetAddress.getAllByName(host);
            // Elapsed time is stored as a decimal string: a start at 1000 ms and a return at 1045
            // ms give "45".
            useTime = (address != null) ? ("" + (System.currentTimeMillis() - startTime)) : null;
        } catch (UnknownHostException e) {
            // On failure the elapsed time is still recorded, while address stays null.
            useTime = "" + (System.currentTimeMillis() - startTime);
            e.printStackTrace();
        } finally {
            // Writing in finally puts both keys in the map on the normal path and on the
            // UnknownHostException path; any other exception escapes, and the map is never
            // returned.
            map.put("remoteInet", address);
            map.put("useTime", useTime);
        }

        return map;

    }

    /**
     * 获取当前活跃网络类型，可能返回 WIFI / WAP / 2G / 3G / 4G / UNKNOWN；
     * 缺少 ConnectivityManager 时返回提示文本，其他连接类型返回 null。
     */
    @Nullable
    public static String getNetworkType(@NotNull Context context) {
        @Nullable ConnectivityManager cManager = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
        // A missing service returns message text instead of a type label.
        if (cManager == null) {
            return "ConnectivityManager not found";
        }
        @Nullable NetworkInfo info = cManager.getActiveNetworkInfo();
        // The result stays UNKNOWN when there is no active network or the network is not
        // connected.
        @Nullable String netType = "UNKNOWN";
        if ((info != null) && info.isConnected()) {
            @NotNull String typeName = info.getTypeName();
            if (typeName.equalsIgnoreCase("WIFI")) {
                netType = "WIFI";
            } else if (typeName.equalsIgnoreCase("MOBILE")) {
                // A non-empty system default proxy marks the mobile link as WAP before telephony
                // is consulted.
                @Nullable String proxyHost = Proxy.getDefaultHost();
                if (TextUtils.isEmpty(proxyHost)) {
                    @Nullable TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    // 按 TelephonyManager 网络类型归类，0 时保持 UNKNOWN
                    switch (telephonyManager == null ? 0 : telephonyManager.getNetworkType()) {
                        case 0:
                            break;
                        case 1:
                        case 2:
                        case 4:
                        case 7:
                        case 11:
                            netType = "2G";
                            break;
                        case 3:
                        case 5:
                        case 6:
                        case 8:
                        case 9:
                        case 10:
                        case 12:
                        case 14:
                        case 15:
                            netType = "3G";
                            break;
                        // Any code not listed, such as 13 or anything above 15, is labelled 4G, so
                        // a mobile link with no proxy that reports 13 returns "4G".
                        default:
                            netType = "4G";
                            break;
                    }
                } else {
                    netType = "WAP";
                }
            } else {
                // Connected types other than WIFI or MOBILE return null, not UNKNOWN.
                netType = null;
            }
        }
        return netType;
    }
}
