package com.lorvodex.tiny.internal;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import java.net.InetAddress;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class NetworkHelper {
    public static Class<?> targetClass;

    private static MethodInvoker<LinkProperties> getLinkProperties;

    private static MethodInvoker<Network[]> getAllNetworks;

    private static MethodInvoker<NetworkInfo> getNetworkInfo;

    private static MethodInvoker<NetworkInfo> getNetworkInfoWithParams;
    private static MethodInvoker<NetworkInfo> getActiveNetworkInfo;

    @ReflectTarget(
            name = @EncodedString(data = {22, -46, 5, -7, 20, -61, 6, -40, 3, -36, 50, -42, 1, -42, 19, -34, 29, -34, 5, -34, 20, -60}, key = {113, -73}),
            parameterTypes = {
                    @EncodedString(
                            data = {-33, 103, -38, 123, -47, 96, -38, 39, -48, 108, -54, 39, -16, 108, -54, 126, -47, 123, -43},
                            key = {-66, 9}
                    ),
                    @EncodedString(
                            data = {-28, -123, -8, -123, -96, -120, -17, -118, -23, -54, -35, -112, -4, -115, -32, -125},
                            key = {-114, -28}
                    )
            },
            enabled = true
    )
    @TargetApi(Build.VERSION_CODES.Q)
    private static MethodInvoker<NetworkCapabilities> getNetworkCapabilitiesApi29;

    @ReflectTarget(
            name = @EncodedString(data = {-12, 73, -25, 98, -10, 88, -28, 67, -31, 71, -48, 77, -29, 77, -15, 69, -1, 69, -25, 69, -10, 95}, key = {-109, 44}),
            parameterTypes = {
                    @EncodedString(
                            data = {-34, 51, -37, 47, -48, 52, -37, 115, -47, 56, -53, 115, -15, 56, -53, 42, -48, 47, -44},
                            key = {-65, 93}
                    ),
                    @EncodedString(
                            data = {-18, -15, -14, -15, -86, -4, -27, -2, -29, -66, -41, -28, -10, -7, -22, -9},
                            key = {-124, -112}
                    ),
                    @EncodedString(
                            data = {-50, -77, -46, -77, -118, -66, -59, -68, -61, -4, -9, -90, -42, -69, -54, -75},
                            key = {-92, -46}
                    )
            },
            enabled = true
    )
    @TargetApi(Build.VERSION_CODES.R)
    private static MethodInvoker<NetworkCapabilities> getNetworkCapabilitiesApi30;

    @ReflectTarget(
            name = @EncodedString(data = {-20, -43, -1, -2, -18, -60, -4, -33, -7, -37, -56, -47, -5, -47, -23, -39, -25, -39, -1, -39, -18, -61}, key = {-117, -80}),
            parameterTypes = @EncodedString(
                    data = {-115, 82, -120, 78, -125, 85, -120, 18, -126, 89, -104, 18, -94, 89, -104, 75, -125, 78, -121},
                    key = {-20, 60}
            ),
            enabled = true
    )
    private static MethodInvoker<NetworkCapabilities> getNetworkCapabilities;

    public static class ObjectHolder {
        static {
            byte[] data = "".getBytes(StandardCharsets.ISO_8859_1);
            byte[] key = "".getBytes(StandardCharsets.ISO_8859_1);
            byte[] bs = CipherUtils.engine.transform(data, key);
            for (int i = 0; i < 37; i++) {
                bs[i] ^= 0x4c;
            }
            Class<ObjectHolder> holderClass = ObjectHolder.class;
            Charset charset = StandardCharsets.UTF_8;
            ReflectFieldInjector.injectByName(holderClass, new String(bs, charset));
        }

        public static MethodInvoker2<Object> instance;
    }

    public static boolean initClass(Object connectivity) {
        if (targetClass == null) {
            if (connectivity == null) {
                return false;
            } else {
                synchronized (NetworkHelper.class) {
                    if (targetClass == null) {
                        targetClass = ReflectFieldInjector.injectByName(NetworkHelper.class, ClassNameUtils.nameOf(connectivity));
                    }
                }
            }
        }

        return targetClass != null;
    }

    public static Network[] getAllNetworks(Object connectivity) {
        if (initClass(connectivity) && getAllNetworks != null) {
            return getAllNetworks.invokeSafely(connectivity);
        } else {
            return null;
        }
    }

    public static String[] getIpAddresses(Context context, Object connectivity) throws Throwable {
        if (connectivity == null) {
            return null;
        }
        LinkProperties[] propertiesArray = getLinkPropertiesArray(context, connectivity);
        if (propertiesArray == null) {
            return null;
        }
        HashSet<String> addresses = new HashSet<>();
        final int count = propertiesArray.length;
        int index = 0;

        while (index < count) {
            LinkProperties properties = propertiesArray[index];
            if (properties != null) {
                Iterator iterator = CollectionReflect.iterator((List) LinkPropertiesHandles.listHandle.invoke(properties));
                while (CheckedInvoker.isValid(iterator)) {
                    InetAddress address = (InetAddress) CheckedInvoker.transform(iterator);
                    CollectionReflect.equal(addresses, (String) StringFields.label.invoke(address));
                }
            }

            ++index;
        }

        String[] result = (String[]) CollectionReflect.toArrayHandle.invoke(addresses, new Object[]{new String[0]});
        ArrayHandles.voidHandleA.invoke(new Object[]{result});
        return result;
    }

    public static NetworkInfo getNetworkInfoForNetwork(Context context, Object connectivity, Network network) throws Throwable {
        boolean available;
        if (initClass(connectivity) && (getNetworkInfoWithParams != null || getNetworkInfo != null)) {
            available = true;
        } else {
            available = false;
        }

        if (available) {
            if (getNetworkInfoWithParams != null) {
                return (NetworkInfo) getNetworkInfoWithParams.invokeSafely(connectivity, network, BoxReflect.boxValue(UserIdAccess.getUserId()), BoolAccess.applyFlag(false));
            } else {
                return getNetworkInfo != null ? (NetworkInfo) getNetworkInfo.invokeSafely(connectivity, network) : (NetworkInfo) ConnectivityHandles.secondNetworkInfoHandle.invoke(ConnectivityManagerProvider.getConnectivityManager(context, connectivity), network);
            }
        } else {
            return (NetworkInfo) ConnectivityHandles.secondNetworkInfoHandle.invoke(ConnectivityManagerProvider.getConnectivityManager(context, connectivity), network);
        }
    }

    public static NetworkInfo getActiveNetworkInfoOf(Context context, Object connectivity) throws Throwable {
        try {
            if (connectivity != null && getActiveNetworkInfo != null) {
                return (NetworkInfo) getActiveNetworkInfo.invokeSafely(connectivity);
            } else {
                return ConnectivityHandles.getNetworkInfo(ConnectivityManagerProvider.getConnectivityManager(context, connectivity));
            }
        } catch (Throwable error) {
            byte[] data = "".getBytes(StandardCharsets.ISO_8859_1);
            byte[] key = "".getBytes(StandardCharsets.ISO_8859_1);
            byte[] bs = CipherUtils.engine.transform(data, key);
            bs[10] += 46;
            bs[3] ^= 0x2e;
            int byte0 = bs[0] & 0xff;
            bs[0] = (byte) (byte0 >>> 2 | byte0 << 6);
            bs[1] += 84;
            int byte8 = bs[8] & 0xff;
            bs[8] = (byte) (byte8 >>> 6 | byte8 << 2);
            bs[4] += 97;
            bs[6] ^= 0x5c;
            bs[7] ^= 0x54;
            bs[11] -= 92;
            int byte5 = bs[5] & 0xff;
            bs[5] = (byte) (byte5 >>> 7 | byte5 << 1);
            int byte9 = bs[9] & 0xff;
            bs[9] = (byte) (byte9 >>> 2 | byte9 << 6);
            bs[2] ^= 0xffffff9f;
            Charset charset = StandardCharsets.UTF_8;
            return ConnectivityHandles.getNetworkInfo((ConnectivityManager) ContextHandles.getSystemService(context, new String(bs, charset)));
        }
    }

    public static String[] getNetworkNames(Context context, Object connectivity) throws Throwable {
        if (connectivity == null) {
            return null;
        }
        Network[] networks = getAllNetworks(connectivity);
        if (networks == null) {
            return null;
        }

        String[] names = new String[18];
        int count = networks.length;

        for (int index = 0; index < count; ++index) {
            Network network = networks[index];
            NetworkInfo info = getNetworkInfoForNetwork(context, connectivity, network);
            int type = NetworkInfoHandles.getInt(info);
            if (type >= 0 && type < 18) {
                names[type] = (String) NetworkInfoHandles.stringHandle.invoke(info);
            }
        }

        return names;
    }

    public static LinkProperties[] getLinkPropertiesArray(Context context, Object connectivity) throws Throwable {
        if (getLinkProperties != null && connectivity != null) {
            Network[] networks = getAllNetworks(connectivity);
            if (networks == null) {
                return null;
            } else {
                LinkProperties[] propertiesArray = new LinkProperties[18];
                int count = networks.length;

                for (int index = 0; index < count; ++index) {
                    Network network = networks[index];
                    NetworkInfo info = getNetworkInfoForNetwork(context, connectivity, network);
                    int type = NetworkInfoHandles.getInt(info);
                    if (type >= 0 && type < 18) {
                        propertiesArray[type] = (LinkProperties) getLinkProperties.invokeSafely(connectivity, network);
                    }
                }

                return propertiesArray;
            }
        } else {
            return null;
        }
    }

    public static int getCapabilityFlags(Context context, Object connectivity) throws Throwable {
        if (connectivity == null) {
            return 0;
        } else {
            boolean supported;
            if (initClass(connectivity) && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && getNetworkCapabilitiesApi30 != null || getNetworkCapabilities != null || Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && getNetworkCapabilitiesApi29 != null)) {
                supported = true;
            } else {
                supported = false;
            }

            NetworkCapabilities[] capabilitiesArray;
            if (!supported) {
                byte[] data = "".getBytes(StandardCharsets.ISO_8859_1);
                byte[] key = "".getBytes(StandardCharsets.ISO_8859_1);
                byte[] bs = CipherUtils.engine.transform(data, key);
                for (int i = 0; i < 29; i++) {
                    bs[i] ^= 0x30;
                }
                Charset charset = StandardCharsets.UTF_8;
                // the decoded text is not used
                new String(bs, charset);
                capabilitiesArray = null;
            } else {
                Network[] networks = getAllNetworks(connectivity);
                if (networks != null) {
                    NetworkCapabilities[] collected = new NetworkCapabilities[networks.length];
                    int position = 0;

                    for (Network network : networks) {
                        NetworkCapabilities capabilities;
                        if (initClass(connectivity)) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && getNetworkCapabilitiesApi30 != null) {
                                capabilities = (NetworkCapabilities) getNetworkCapabilitiesApi30.invokeSafely(connectivity, network, (String) ContextHandles.nameAccessor.invoke(context), (String) ContextHandles.stringAccessorE.invoke(context));
                            } else if (getNetworkCapabilities != null) {
                                capabilities = (NetworkCapabilities) getNetworkCapabilities.invokeSafely(connectivity, network);
                            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && getNetworkCapabilitiesApi29 != null) {
                                capabilities = (NetworkCapabilities) getNetworkCapabilitiesApi29.invokeSafely(connectivity, network, (String) ContextHandles.nameAccessor.invoke(context));
                            } else {
                                capabilities = null;
                            }
                        } else {
                            capabilities = null;
                        }

                        collected[position++] = capabilities;
                    }

                    capabilitiesArray = collected;
                } else {
                    byte[] data = "".getBytes(StandardCharsets.ISO_8859_1);
                    byte[] key = "".getBytes(StandardCharsets.ISO_8859_1);
                    byte[] bs = CipherUtils.engine.transform(data, key);
                    for (int i = 0; i < 27; i++) {
                        bs[i] ^= 0x6b;
                    }
                    Charset charset = StandardCharsets.UTF_8;
                    // the decoded text is not used
                    new String(bs, charset);
                    capabilitiesArray = null;
                }
            }

            if (capabilitiesArray == null) {
                return 0;
            } else {
                int count = capabilitiesArray.length;
                int index = 0;

                for (int flags = 0; ; ++index) {
                    if (index >= count) {
                        return flags;
                    }
                    NetworkCapabilities capabilities = capabilitiesArray[index];
                    if (capabilities != null) {
                        FieldHandle handle = CapabilitiesFields.indexToName;
                        long mask = 0L;
                        try {
                            mask = handle.field.getLong(capabilities);
                        } catch (Exception e) {
                            // an unreadable field counts as no flags
                        }
                        if (mask >= 0L) {
                            flags = (int) ((long) flags | mask);
                        }
                    }
                }
            }
        }
    }

    public static boolean isAnyNetworkConnected(Context context, Object connectivity) throws Throwable {
        if (getLinkProperties != null && connectivity != null) {
            Network[] networks = getAllNetworks(connectivity);
            if (networks == null) {
                throw new RuntimeException();
            } else {
                int count = networks.length;

                for (int index = 0; index < count; ++index) {
                    Network network = networks[index];
                    NetworkInfo info = getNetworkInfoForNetwork(context, connectivity, network);
                    if ((Boolean) NetworkInfoHandles.booleanHandle.invoke(info)) {
                        return true;
                    }
                }

                return false;
            }
        } else {
            throw new RuntimeException();
        }
    }
}
