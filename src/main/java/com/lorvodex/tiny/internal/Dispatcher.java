package com.lorvodex.tiny.internal;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.WindowManager;

import androidx.annotation.Keep;
import androidx.biometric.BiometricManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Stack;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import config.BuildInfo;

import org.json.JSONArray;
import org.json.JSONObject;

class Dispatcher {

    public static Gson gson;
    public static PackageInfo packageInfo;
    public static String screenSize;
    public static Object cutoutInfo;
    public static String sessionKey = "";
    public static BuildInfo.Payload listener;
    public static final Object packageLock = new Object();
    public static final Object sessionLock = new Object();

    @Keep
    private Dispatcher() {
    }

    @Keep
    private Dispatcher(Dispatcher dispatcher) {
    }


    @Keep
    public static native Object a(int id, Object... args);

    // Routes a call by its numeric id.
    @Keep
    public static Object dispatch(int id, Object... args) throws Throwable {
        Boolean absent = null;
        switch (id) {
            case -2142366603: {
                BuildInfo.Payload payload = (BuildInfo.Payload) args[0];
                synchronized (sessionLock) {
                    listener = payload;
                    if (Dispatcher.sessionKey != null && payload != null) {
                        payload.apply();
                    }
                }
                return null;
            }
            case -2135791434: {
                if (screenSize == null) {
                    int token = BuildInfo.token;
                    byte[] bytes = "".getBytes(StandardCharsets.ISO_8859_1);
                    byte[] bytes1 = "".getBytes(StandardCharsets.ISO_8859_1);
                    PayloadDecoder decoder = CipherUtils.decoder;
                    byte[] serviceName = decoder.decode(bytes, bytes1);
                    serviceName[2] = (byte) (0xa ^ serviceName[2]);
                    serviceName[5] ^= 0x24;
                    serviceName[0] += 11;
                    serviceName[4] -= 100;
                    int bits1 = serviceName[3] & 0xff;
                    serviceName[3] = (byte) (bits1 >>> 4 | bits1 << 4);
                    int bits2 = serviceName[1] & 0xff;
                    serviceName[1] = (byte) (bits2 >>> 5 | bits2 << 3);
                    Display display = ViewHooks.getDisplay((WindowManager) ResourceAccessor.invoke(null, new String(serviceName, StandardCharsets.UTF_8)));
                    DisplayMetrics metrics = new DisplayMetrics();
                    DisplayHandles.metricsHandle.invoke(display, metrics);
                    StringBuilder builder = StringBuilderUtil.appendInt(new StringBuilder(), metrics.widthPixels);
                    byte[] separator = decoder.decode("".getBytes(StandardCharsets.ISO_8859_1),
                            "".getBytes(StandardCharsets.ISO_8859_1));
                    separator[0] ^= 0xfffffff2;
                    StringBuilder builder1 = StringBuilderUtil.appendInt(StringBuilderUtil.appendString(builder, new String(separator, StandardCharsets.UTF_8)), metrics.heightPixels);
                    byte[] separator2 = decoder.decode("".getBytes(StandardCharsets.ISO_8859_1),
                            "".getBytes(StandardCharsets.ISO_8859_1));
                    separator2[0] ^= 0xffffffeb;
                    screenSize = ActivityNames.stringify(StringBuilderUtil.appendInt(StringBuilderUtil.appendString(builder1, new String(separator2, StandardCharsets.UTF_8)), metrics.densityDpi));
                }
                return screenSize;
            }
            case -2034550591: {
                EventRecorder recorder = EventRecorder.INSTANCE;
                int first = IntUnboxer.unboxInt((Integer) args[0]);
                int second = IntUnboxer.unboxInt((Integer) args[1]);
                Float value = (Float) args[2];
                recorder.record(first, second, IntUnboxer.floatHandle.invoke(value).floatValue(), IntUnboxer.unboxLong((Long) args[3]), IntUnboxer.unboxLong((Long) args[4]));
                return null;
            }
            case -2002535352: {
                Object loader = args[2];
                return ClassLoaderHelper.findClass((String) args[0], BoolAccess.isEnabled((Boolean) args[1]),
                        loader instanceof Class ? ReflectionHandles.getClassLoader((Class) loader) : (ClassLoader) loader);
            }
            case -1831913969: {
                if (cutoutInfo == null) {
                    int token = BuildInfo.token;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        try {
                            byte[] bytes = "".getBytes(StandardCharsets.ISO_8859_1);
                            byte[] bytes1 = "".getBytes(StandardCharsets.ISO_8859_1);
                            byte[] serviceName = CipherUtils.decoder.decode(bytes, bytes1);
                            int bits1 = serviceName[1] & 0xff;
                            serviceName[1] = (byte) (bits1 >>> 5 | bits1 << 3);
                            serviceName[4] -= 124;
                            serviceName[5] ^= 0xffffffc4;
                            int bits2 = serviceName[2] & 0xff;
                            serviceName[2] = (byte) (bits2 >>> 1 | bits2 << 7);
                            serviceName[3] -= 2;
                            serviceName[0] ^= 0x60;
                            Display display = ViewHooks.getDisplay((WindowManager) ResourceAccessor.invoke(null, new String(serviceName, StandardCharsets.UTF_8)));
                            DisplayCutout cutout = DisplayHandles.cutoutHandle.invoke(display);
                            if (cutout != null) {
                                cutoutInfo = new int[]{};
                            } else {
                                cutoutInfo = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
                            }
                        } catch (Exception e) {
                            cutoutInfo = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
                        }
                    } else {
                        cutoutInfo = new int[0];
                    }
                }
                return cutoutInfo;
            }
            case -1830351312: {
                int handlerId = IntUnboxer.unboxInt((Integer) args[0]);
                Class[] classes = ClassLoaderHelper.resolveClasses(ReflectionHandles.getClassLoader(Dispatcher.class), (Object[]) args[1]);
                return Proxy.newProxyInstance(MethodProxyHandler.classLoader, classes, new MethodProxyHandler(handlerId));
            }
            case -1785922257: {
                Pair[] pairs = (Pair[]) args[0];
                Long timestamp = (Long) args[1];
                boolean flag = BoolAccess.isEnabled((Boolean) args[2]);
                String name = (String) args[3];
                String suffix = FileCacheManager.cacheDirectory;
                File file = null;
                Throwable error;
                try {
                    file = ArchiveWriter.createArchive(pairs, name);
                } catch (Throwable e) {
                    error = e;
                    FileCacheManager.deleteAndReport(file == null ? null : FileNames.getPath(file), timestamp, StackTraces.describe(error), false);
                    return null;
                }
                try {
                    synchronized (FileCacheManager.queueLock) {
                        ArrayList<Pair<File, FileCacheManager.CacheEntry>> queue = FileCacheManager.pendingFiles;
                        long time = IntUnboxer.unboxLong(timestamp);
                        String key = ActivityNames.stringify(StringBuilderUtil.appendString(StringBuilderUtil.appendObject(new StringBuilder(),
                                a(-399921665, EncodingHelper.encode(ReflectiveStringAccess.getBytes(name, StandardCharsets.UTF_8), 0))), FileCacheManager.cacheDirectory));
                        FileCacheManager.CacheEntry entry = new FileCacheManager.CacheEntry(time, flag, key);
                        CollectionHelper.add(queue, new Pair(file, entry));
                    }
                    FileCacheManager.flushPending();
                    return null;
                } catch (Throwable e) {
                    error = e;
                }
                FileCacheManager.deleteAndReport(file == null ? null : FileNames.getPath(file), timestamp, StackTraces.describe(error), false);
                return null;
            }
            case -1729703138: {
                SystemServiceHelper helper = SystemServiceHelper.INSTANCE;
                if (helper.primaryService == null) {
                    synchronized (helper) {
                        if (helper.primaryService == null) {
                            helper.ensureInitialized();
                            helper.primaryService = helper.loadPrimaryService();
                        }
                    }
                }
                return helper.primaryService;
            }
            case -1671367686: {
                int token = BuildInfo.token;
                throw null;
            }
            case -1657607078: {
                String name = (String) args[0];
                long start = IntUnboxer.unboxLong((Long) args[1]);
                long end = IntUnboxer.unboxLong((Long) args[2]);
                int[] codes = (int[]) args[3];
                return new TransactFilterBinder(name, start, end, codes);
            }
            case -1408407229:
                return ClassLoaderHelper.findClass((String) args[0]);
            case -1383787938: {
                int token = BuildInfo.token;
                throw null;
            }
            case -1244582354:
                return StateHolder.current.value;
            case -1236730842: {
                long value = IntUnboxer.unboxLong((Long) args[0]);
                Looper looper = LooperHandles.obtainLooper();
                HandlerHelper.post(new Handler(looper), () -> forwardToNative(value));
                return null;
            }
            case -1138347768: {
                SystemServiceHelper helper = SystemServiceHelper.INSTANCE;
                String name = (String) args[0];
                helper.ensureInitialized();
                return MapAccess.get(helper.services, name);
            }
            case -1128970523:
                return NetworkChangeMonitor.instance.status;
            case -1011614043:
                return getPackageInfo();
            case -950649848:
                FileCacheManager.enqueuePaths((String[]) args[0], (Long) args[1], BoolAccess.isEnabled((Boolean) args[2]), (String) args[3]);
                return null;
            case -914907257: {
                Object value = args[1];
                if (value instanceof Integer) {
                    ((ArchiveWriter.ArchiveSession) args[0]).write(IntUnboxer.unboxInt((Integer) value), IntUnboxer.unboxLong((Long) args[2]));
                } else {
                    ((ArchiveWriter.ArchiveSession) args[0]).write((ByteBuffer) value, BoolAccess.isEnabled((Boolean) args[2]));
                }
                return null;
            }
            case -835841775: {
                int token = BuildInfo.token;
                return AppContext.resolve((Context) null);
            }
            case -666935487:
                return StringResolver.resolveText((String) args[0], IntUnboxer.unboxInt((Integer) args[1]));
            case -601129889:
                return SystemServiceHelper.INSTANCE.getModuleId();
            case -573932522: {
                int token = BuildInfo.token;
                return NetworkHelper.getActiveNetworkInfoOf(null, SystemServiceHelper.INSTANCE.getConnectivityService());
            }
            case -537742923: {
                SystemServiceHelper helper = SystemServiceHelper.INSTANCE;
                if (helper.secondaryService == null) {
                    synchronized (helper) {
                        if (helper.secondaryService == null) {
                            helper.ensureInitialized();
                            helper.secondaryService = SystemServiceHelper.combine(helper.secondaryBase, helper.loadSecondaryService());
                        }
                    }
                }
                return helper.secondaryService;
            }
            case -410257668:
                setSessionKey((String) args[0]);
                return null;
            case -399916229:
                return getSessionKey();
            case -276725473:
                return SystemServiceHelper.INSTANCE.findModuleId();
            case -187388587: {
                String path = (String) args[0];
                AtomicLong counter = ArchiveWriter.counter;
                return BoolAccess.applyFlag(ArchiveWriter.isValid(new File(path)));
            }
            case -162811171: {
                if (args[2] != null) {
                    Object target = args[0];
                    return ClassLoaderHelper.findFieldByBytes(target instanceof Class ? (Class) target : ActivityNames.toClass(target), (byte[]) args[2], (String) args[1]);
                }
                Object target = args[0];
                return ClassLoaderHelper.findField(target instanceof Class ? (Class) target : ActivityNames.toClass(target), (String) args[1]);
            }
            case -121268382:
                return KeyStoreManager.sign((String) args[0], (String) args[1]);
            case -121190939:
                return KeyStoreManager.getKeyStore();
            case -118005513:
                return new ServiceConnectionBase.NativeConnection(IntUnboxer.unboxLong((Long) args[0]), IntUnboxer.unboxLong((Long) args[1]), IntUnboxer.unboxLong((Long) args[2]), IntUnboxer.unboxLong((Long) args[3]), IntUnboxer.unboxLong((Long) args[4]));
            case -111068626:
                return FloatAccessor.invokeFloat(getRefreshRate());
            case -78155212: {
                Object target = args[0];
                Field field = ClassLoaderHelper.findField(target instanceof Class ? (Class) target : ClassLoaderHelper.findClass((String) target), (String) args[1]);
                field.setAccessible(true);
                return field.get(null);
            }
            case -10674434:
                return ClassLoaderHelper.loadHandle(args[0] instanceof Class ? (Class) args[0] : ActivityNames.toClass(args[0]));
            case 96562200: {
                int token = BuildInfo.token;
                return ResourceAccessor.getResources(null);
            }
            case 158072255: {
                int token = BuildInfo.token;
                throw null;
            }
            case 213802543:
                return resolveStubString((String) args[0]);
            case 254763134:
                return getCameraInfoJson();
            case 290322397:
                return args[2] != null ? ClassLoaderHelper.invokeMethodBytes(args[0] instanceof Class ? (Class) args[0] : ActivityNames.toClass(args[0]), (byte[]) args[2], (Object[]) args[1]) : ClassLoaderHelper.invokeMethod(args[0] instanceof Class ? (Class) args[0] : ActivityNames.toClass(args[0]), (Object[]) args[1]);
            case 374341586:
                return new ArchiveWriter.ArchiveSession((String) args[0], (String[]) args[1]);
            case 438169018: {
                int token = BuildInfo.token;
                String tag = BiometricHelper.tag;
                return BoxReflect.boxValue(BiometricManager.from(null).canAuthenticate(33023));
            }
            case 452747588: {
                int token = BuildInfo.token;
                return BoxReflect.boxValue(NetworkHelper.getCapabilityFlags(null, SystemServiceHelper.INSTANCE.getConnectivityService()));
            }
            case 512753746:
                return ValueInspector.inspect(args[0]);
            case 512818031:
                return getSignatureHexDigest();
            case 577659960:
                return resolveStubBytes((String) args[0]);
            case 598678132:
                return new CrashReporter.NativeCrashHandler(IntUnboxer.unboxLong((Long) args[0]));
            case 639965496:
                return ClassLoaderHelper.defaultHandle();
            case 735604998:
                return args[3] != null ? ClassLoaderHelper.invokeWithBytes(args[0] instanceof Class ? (Class) args[0] : ActivityNames.toClass(args[0]), (String) args[1], (byte[]) args[3], (Object[]) args[2]) : ClassLoaderHelper.invokeNamed(args[0] instanceof Class ? (Class) args[0] : ActivityNames.toClass(args[0]), (String) args[1], (Object[]) args[2]);
            case 815344888: {
                int token = BuildInfo.token;
                return NetworkHelper.isAnyNetworkConnected(null, SystemServiceHelper.INSTANCE.getConnectivityService()) ? BoolAccess.applyFlag(true) : absent;
            }
            case 825612288:
                return HttpRequestSender.sendRequest(BoolAccess.isEnabled((Boolean) args[0]), BoolAccess.isEnabled((Boolean) args[1]), (String) args[2], (String) args[3], (byte[]) args[4], (Map) args[5]);
            case 953695184:
                return getDisplayInfoJson();
            case 978654127: {
                int token = BuildInfo.token;
                return NetworkHelper.getIpAddresses(null, SystemServiceHelper.INSTANCE.getConnectivityService());
            }
            case 1115775849:
                return SystemServiceHelper.INSTANCE.getSdkConfig((String) args[0], IntUnboxer.unboxInt((Integer) args[1]));
            case 1115901260: {
                int token = BuildInfo.token;
                throw null;
            }
            case 1119495910: {
                Looper looper = LooperHandles.obtainLooper();
                HandlerHelper.post(new Handler(looper), () -> startActivityQuietly(args));
                return null;
            }
            case 1214088814: {
                int token = BuildInfo.token;
                IntUnboxer.unboxInt((Integer) args[0]);
                throw null;
            }
            case 1218787603:
                return getSignatureHash();
            case 1231599286:
                ArchiveWriter.clearTempDirs(ArchiveWriter.createTempDir());
                return null;
            case 1265673937:
                FileCacheManager.enqueuePaths(((ArchiveWriter.ArchiveSession) args[0]).getPaths(), (Long) args[1], BoolAccess.isEnabled((Boolean) args[2]), (String) args[3]);
                return null;
            case 1266154861:
                try {
                    int token = BuildInfo.token;
                    String first = (String) args[0];
                    String second = (String) args[1];
                    BoolAccess.isEnabled((Boolean) args[2]);
                    String fourth = (String) args[3];
                    throw null;
                } catch (Throwable e) {
                    return null;
                }
            case 1300434818: {
                int token = BuildInfo.token;
                return null;
            }
            case 1304333934: {
                Looper looper = LooperHandles.obtainLooper();
                HandlerHelper.post(new Handler(looper), new DispatchTask(args, 0));
                return null;
            }
            case 1418839962: {
                int token = BuildInfo.token;
                throw null;
            }
            case 1432509804:
                dumpStaticFields((Class) args[0], (StringBuilder) args[1]);
                return null;
            case 1562024753: {
                int token = BuildInfo.token;
                IntUnboxer.unboxInt((Integer) args[0]);
                BoolAccess.isEnabled((Boolean) args[1]);
                throw null;
            }
            case 1615842668: {
                int token = BuildInfo.token;
                return NetworkHelper.getNetworkNames(null, SystemServiceHelper.INSTANCE.getConnectivityService());
            }
            case 1725773173:
                StartupTasks.run();
                return null;
            case 1790811279:
                return KeyStoreManager.listEntries();
            case 1890835349:
                return ClassLoaderHelper.getStaticField(args[0] instanceof Class ? (Class) args[0] : ActivityNames.toClass(args[0]), (String) args[1]);
            case 2022261516:
                return getBuildInfo();
            default:
                return null;
        }
    }

    public static byte[] resolveStubBytes(String input) throws IllegalArgumentException, IOException {
        int token = BuildInfo.token;
        return null;
    }

    public static void startActivityQuietly(Object[] args) {
        try {
            int token = BuildInfo.token;
            Intent intent = (Intent) args[0];
            Bundle options = (Bundle) args[1];
            ResourceAccessor.startActivityHandle.invoke(null, intent, options);
        } catch (Throwable ignored) {
        }
    }

    public static String resolveStubString(String input) throws IllegalArgumentException, IOException {
        int token = BuildInfo.token;
        return null;
    }

    public static void forwardToNative(long value) {
        a(1174247659, LongBoxer.box(value));
    }

    public static void setSessionKey(String key) {
        synchronized (sessionLock) {
            sessionKey = key;
            BuildInfo.Payload payload = listener;
            if (payload != null) {
                payload.apply();
            }
        }
    }

    public static void dumpStaticFields(Class<?> rootClass, StringBuilder output) throws Throwable {
        Stack<Pair<Class<?>, HashMap<String, Object>>> stack = new Stack<>();
        HashMap<String, Object> root = new HashMap<>();
        MethodInvokers.invokeWithArg(stack, new Pair<>(rootClass, root));

        while (!MethodInvokers.check(stack)) {
            Pair<Class<?>, HashMap<String, Object>> current = (Pair<Class<?>, HashMap<String, Object>>) MethodInvokers.call(stack);
            Class<?> currentClass = current.first;
            HashMap<String, Object> currentMap = current.second;

            Field[] fields;
            try {
                if (ClassLoaderHelper.isCacheEnabled()) {
                    fields = (Field[]) ((ConcurrentHashMap) ClassLoaderHelper.fieldCache).get(currentClass);
                } else {
                    fields = null;
                }
                if (fields == null) {
                    ClassLoaderHelper.prepareContext((Context) null);
                    Method m = ClassLoaderHelper.getDeclaredFieldsMethod;
                    fields = (Field[]) ClassLoaderHelper.invoker.invoke(m, new Object[]{currentClass, new Object[0]});
                    for (Field f : fields) {
                        f.setAccessible(true);
                    }
                    if (ClassLoaderHelper.isCacheEnabled()) {
                        ((ConcurrentHashMap) ClassLoaderHelper.fieldCache).put(currentClass, fields);
                    }
                }
            } catch (IllegalAccessException e) {
                throw (SecurityException) ClassLoaderHelper.wrapException(e);
            } catch (InvocationTargetException e) {
                throw (SecurityException) ClassLoaderHelper.wrapException(e);
            }

            for (Field f : fields) {
                if (Modifier.isStatic(f.getModifiers())) {
                    String name = f.getName();
                    try {
                        MiscHandles.callTriple(currentMap, name, f.get(null));
                    } catch (IllegalAccessException e) {
                        byte[] bytes = "".getBytes(StandardCharsets.ISO_8859_1);
                        byte[] bytes1 = "".getBytes(StandardCharsets.ISO_8859_1);
                        byte[] placeholder = CipherUtils.decoder.decode(bytes, bytes1);
                        int bits1 = placeholder[4] & 0xff;
                        placeholder[4] = (byte) (bits1 << 4 | bits1 >>> 4);
                        placeholder[3] ^= 0xa;
                        placeholder[6] ^= 0xffffffee;
                        int bits2 = placeholder[0] & 0xff;
                        placeholder[0] = (byte) (bits2 >>> 4 | bits2 << 4);
                        placeholder[5] += 42;
                        placeholder[2] ^= 0xffffffd6;
                        placeholder[1] += 93;
                        MiscHandles.callTriple(currentMap, name, new String(placeholder, StandardCharsets.UTF_8));
                    }
                }
            }

            Class<?>[] interfaces;
            try {
                if (ClassLoaderHelper.isCacheEnabled()) {
                    interfaces = (Class<?>[]) ((ConcurrentHashMap) ClassLoaderHelper.classInterfacesCache).get(currentClass);
                } else {
                    interfaces = null;
                }
                if (interfaces == null) {
                    ClassLoaderHelper.prepareContext((Context) null);
                    Method m = ClassLoaderHelper.getInterfacesMethod;
                    interfaces = (Class<?>[]) ClassLoaderHelper.invoker.invoke(m, new Object[]{currentClass, new Object[0]});
                    if (ClassLoaderHelper.isCacheEnabled()) {
                        ((ConcurrentHashMap) ClassLoaderHelper.classInterfacesCache).put(currentClass, interfaces);
                    }
                }
            } catch (IllegalAccessException e) {
                throw (SecurityException) ClassLoaderHelper.wrapException(e);
            } catch (InvocationTargetException e) {
                throw (SecurityException) ClassLoaderHelper.wrapException(e);
            }

            for (Class<?> iface : interfaces) {
                HashMap<String, Object> child = new HashMap<>();
                MiscHandles.callTriple(currentMap, ReflectionHandles.getName(iface), child);
                MethodInvokers.invokeWithArg(stack, new Pair<>(iface, child));
            }
        }

        Gson g = gson;
        if (g == null) {
            synchronized (Dispatcher.class) {
                g = new GsonBuilder().create();
                gson = g;
            }
        }
        g.toJson(root, HashMap.class, output);
    }

    public static String toSafeString(Object o) {
        try {
            if (o == null) {
                byte[] bytes = "".getBytes(StandardCharsets.ISO_8859_1);
                byte[] bytes1 = "".getBytes(StandardCharsets.ISO_8859_1);
                byte[] text = CipherUtils.decoder.decode(bytes, bytes1);
                text[0] ^= 0xffffffdc;
                text[1] ^= 1;
                text[3] += 110;
                text[2] += 45;
                return new String(text, StandardCharsets.UTF_8);
            }
            if (o instanceof int[]) {
                int[] arr = (int[]) o;
                return ArrayStrings.intArrayToString.invoke(new Object[]{arr});
            }
            if (o instanceof float[]) {
                float[] arr = (float[]) o;
                return ArrayStrings.floatArrayToString.invoke(new Object[]{arr});
            }
            if (o instanceof long[]) {
                long[] arr = (long[]) o;
                return ArrayStrings.longArrayToString.invoke(new Object[]{arr});
            }
            if (o instanceof Object[]) {
                Object[] arr = (Object[]) o;
                return ArrayStrings.objectArrayToString.invoke(new Object[]{arr});
            }

            return ReflectiveStringAccess.valueOfHandle.invoke(o);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }

    }

    public static String getDisplayInfoJson() {
        JSONObject result = new JSONObject();
        int token = BuildInfo.token;
        try {
            Resources res = ResourceAccessor.getResources(null);
            JSONObject screenLayout = new JSONObject();
            String[] screenLayoutKeys = new String[4];
            byte[] key0 = CipherUtils.decodePayload(2313,
                    "".getBytes(StandardCharsets.ISO_8859_1), "".getBytes(StandardCharsets.ISO_8859_1));
            key0[5] ^= 0xf;
            key0[13] ^= 0xffffffca;
            key0[12] -= 15;
            key0[14] -= 125;
            int bits1 = key0[9] & 0xff;
            key0[9] = (byte) (bits1 >>> 5 | bits1 << 3);
            key0[6] -= 125;
            key0[3] -= 15;
            int bits2 = key0[11] & 0xff;
            key0[11] = (byte) (bits2 >>> 5 | bits2 << 3);
            int bits3 = key0[7] & 0xff;
            key0[7] = (byte) (bits3 >>> 2 | bits3 << 6);
            int bits4 = key0[16] & 0xff;
            key0[16] = (byte) (bits4 << 6 | bits4 >>> 2);
            key0[8] ^= 0xffffff83;
            key0[4] -= 54;
            key0[2] ^= 0xffffffe7;
            key0[1] ^= 0xffffffca;
            key0[15] ^= 0xffffffe7;
            int bits5 = key0[0] & 0xff;
            key0[0] = (byte) (bits5 << 5 | bits5 >>> 3);
            key0[10] += 25;
            screenLayoutKeys[0] = new String(key0, StandardCharsets.UTF_8);
            byte[] key1 = CipherUtils.decodePayload(2314,
                    "".getBytes(StandardCharsets.ISO_8859_1), "".getBytes(StandardCharsets.ISO_8859_1));
            for (int i = 0; i < 21; i++) {
                key1[i] ^= 0x63;
            }
            screenLayoutKeys[1] = new String(key1, StandardCharsets.UTF_8);
            byte[] key2 = CipherUtils.decodePayload(2315,
                    "".getBytes(StandardCharsets.ISO_8859_1), "".getBytes(StandardCharsets.ISO_8859_1));
            for (int i = 0; i < 31; i++) {
                key2[i] ^= 0x77;
            }
            screenLayoutKeys[2] = new String(key2, StandardCharsets.UTF_8);
            byte[] key3 = CipherUtils.decodePayload(2316,
                    "".getBytes(StandardCharsets.ISO_8859_1), "".getBytes(StandardCharsets.ISO_8859_1));
            int bits6 = key3[5] & 0xff;
            key3[5] = (byte) (bits6 >>> 6 | bits6 << 2);
            key3[17] ^= 0xffffffb4;
            key3[7] ^= 0xffffffb6;
            int bits7 = key3[13] & 0xff;
            key3[13] = (byte) (bits7 << 3 | bits7 >>> 5);
            key3[16] ^= 0xffffff9c;
            key3[11] -= 100;
            key3[3] ^= 0xffffffb4;
            key3[12] ^= 0x66;
            int bits8 = key3[0] & 0xff;
            key3[0] = (byte) (bits8 << 6 | bits8 >>> 2);
            key3[8] ^= 0xffffffb6;
            key3[2] ^= 0xffffff9c;
            key3[15] -= 102;
            key3[6] -= 100;
            key3[10] -= 102;
            key3[9] += 74;
            key3[14] -= 76;
            int bits9 = key3[19] & 0xff;
            key3[19] = (byte) (bits9 >>> 5 | bits9 << 3);
            int bits10 = key3[1] & 0xff;
            key3[1] = (byte) (bits10 >>> 2 | bits10 << 6);
            key3[18] ^= 0x66;
            int bits11 = key3[4] & 0xff;
            key3[4] = (byte) (bits11 >>> 5 | bits11 << 3);
            screenLayoutKeys[3] = new String(key3, StandardCharsets.UTF_8);
            String[] screenLayoutVals = new String[4];
            byte[] val0 = CipherUtils.decodePayload(2317, "".getBytes(StandardCharsets.ISO_8859_1), "".getBytes(StandardCharsets.ISO_8859_1));
            val0[0] ^= 0xffffffe6;
            screenLayoutVals[0] = new String(val0, StandardCharsets.UTF_8);
            byte[] val1 = CipherUtils.decodePayload(2318, "".getBytes(StandardCharsets.ISO_8859_1), "".getBytes(StandardCharsets.ISO_8859_1));
            val1[0] ^= 0xffffffbb;
            screenLayoutVals[1] = new String(val1, StandardCharsets.UTF_8);
            byte[] val2 = CipherUtils.decodePayload(2319, "".getBytes(StandardCharsets.ISO_8859_1), "".getBytes(StandardCharsets.ISO_8859_1));
            val2[0] ^= 0x7b;
            screenLayoutVals[2] = new String(val2, StandardCharsets.UTF_8);
            byte[] val3 = CipherUtils.decodePayload(2320, "".getBytes(StandardCharsets.ISO_8859_1), "".getBytes(StandardCharsets.ISO_8859_1));
            val3[0] ^= 0xffffffa4;
            screenLayoutVals[3] = new String(val3, StandardCharsets.UTF_8);

            for (int i = 0; i < 4; i++) {
                String key = screenLayoutKeys[i];
                byte[] typeBytes = CipherUtils.decodePayload(2321, "".getBytes(StandardCharsets.ISO_8859_1), "".getBytes(StandardCharsets.ISO_8859_1));
                typeBytes[3] ^= 0xffffff9b;
                typeBytes[0] -= 108;
                typeBytes[4] -= 31;
                typeBytes[1] ^= 0xffffffb5;
                int typeBits = typeBytes[2] & 0xff;
                typeBytes[2] = (byte) (typeBits << 2 | typeBits >>> 6);
                String type = new String(typeBytes, StandardCharsets.UTF_8);
                byte[] packageBytes = CipherUtils.decodePayload(2322, "".getBytes(StandardCharsets.ISO_8859_1), "".getBytes(StandardCharsets.ISO_8859_1));
                packageBytes[3] ^= 0xffffffd7;
                packageBytes[5] ^= 0x31;
                packageBytes[4] ^= 0x67;
                packageBytes[0] += 113;
                packageBytes[6] -= 103;
                int packageBits1 = packageBytes[1] & 0xff;
                packageBytes[1] = (byte) (packageBits1 << 2 | packageBits1 >>> 6);
                int packageBits2 = packageBytes[2] & 0xff;
                packageBytes[2] = (byte) (packageBits2 << 1 | packageBits2 >>> 7);
                int id = ResourceHandles.getIdentifier(res, key, type, new String(packageBytes, StandardCharsets.UTF_8));
                int resVal;
                if (id == 0) {
                    resVal = -1;
                } else {
                    // -2 marks a resource that exists but could not be read
                    resVal = -2;
                    try {
                        resVal = ResourceHandles.getInt(res, id);
                    } catch (Throwable ignored) {
                    }
                }
                JsonReflector.invokeJsonInt(screenLayout, screenLayoutVals[i], resVal);
            }
            byte[] layoutKey = CipherUtils.decodePayload(2323, "".getBytes(StandardCharsets.ISO_8859_1), "".getBytes(StandardCharsets.ISO_8859_1));
            layoutKey[0] ^= 0x45;
            JsonReflector.invokeJsonObject(result, new String(layoutKey, StandardCharsets.UTF_8), screenLayout);

            DisplayMetrics metrics = ResourceHandles.getDisplayMetrics(res);
            byte[] densityKey = CipherUtils.decodePayload(2324, "".getBytes(StandardCharsets.ISO_8859_1), "".getBytes(StandardCharsets.ISO_8859_1));
            densityKey[0] ^= 0xffffffed;
            JsonReflector.invokeJsonDouble(result, new String(densityKey, StandardCharsets.UTF_8), metrics.density);
            byte[] scaledDensityKey = CipherUtils.decodePayload(2325, "".getBytes(StandardCharsets.ISO_8859_1), "".getBytes(StandardCharsets.ISO_8859_1));
            scaledDensityKey[0] ^= 0x19;
            JsonReflector.invokeJsonDouble(result, new String(scaledDensityKey, StandardCharsets.UTF_8), metrics.scaledDensity);
            byte[] xdpiKey = CipherUtils.decodePayload(2326, "".getBytes(StandardCharsets.ISO_8859_1), "".getBytes(StandardCharsets.ISO_8859_1));
            xdpiKey[0] ^= 0xffffff81;
            JsonReflector.invokeJsonDouble(result, new String(xdpiKey, StandardCharsets.UTF_8), metrics.xdpi);
            byte[] ydpiKey = CipherUtils.decodePayload(2327, "".getBytes(StandardCharsets.ISO_8859_1), "".getBytes(StandardCharsets.ISO_8859_1));
            ydpiKey[0] ^= 0x76;
            JsonReflector.invokeJsonDouble(result, new String(ydpiKey, StandardCharsets.UTF_8), metrics.ydpi);

            byte[] screenLayoutKey = CipherUtils.decodePayload(2328, "".getBytes(StandardCharsets.ISO_8859_1), "".getBytes(StandardCharsets.ISO_8859_1));
            screenLayoutKey[0] ^= 0xffffffc0;
            JsonReflector.invokeJsonInt(result, new String(screenLayoutKey, StandardCharsets.UTF_8), ResourceHandles.getConfiguration(res).screenLayout);
        } catch (Throwable t) {
            try {
                byte[] errorKey = CipherUtils.decodePayload(2329, "".getBytes(StandardCharsets.ISO_8859_1), "".getBytes(StandardCharsets.ISO_8859_1));
                errorKey[0] ^= 0x3a;
                JsonReflector.invokeJsonObject(result, new String(errorKey, StandardCharsets.UTF_8), ReflectionHandles.getName(ActivityNames.toClass(t)));
            } catch (Throwable ignored) {
            }
        }
        try {
            byte[] serviceName = CipherUtils.decodePayload(2330, "".getBytes(StandardCharsets.ISO_8859_1), "".getBytes(StandardCharsets.ISO_8859_1));
            int bits1 = serviceName[2] & 0xff;
            serviceName[2] = (byte) (bits1 >>> 1 | bits1 << 7);
            serviceName[4] -= 5;
            serviceName[5] ^= 0x21;
            serviceName[0] += 24;
            serviceName[3] ^= 0x79;
            int bits2 = serviceName[1] & 0xff;
            serviceName[1] = (byte) (bits2 >>> 3 | bits2 << 5);
            Display display = ViewHooks.getDisplay((WindowManager) ResourceAccessor.invoke(null, new String(serviceName, StandardCharsets.UTF_8)));
            Class<?> displayClass = ActivityNames.toClass(display);

            byte[] infoField = CipherUtils.decodePayload(2331,
                    "".getBytes(StandardCharsets.ISO_8859_1), "".getBytes(StandardCharsets.ISO_8859_1));
            int bits3 = infoField[7] & 0xff;
            infoField[7] = (byte) (bits3 >>> 6 | bits3 << 2);
            infoField[1] ^= 0xffffff9c;
            infoField[8] ^= 0xffffffdb;
            int bits4 = infoField[6] & 0xff;
            infoField[6] = (byte) (bits4 >>> 4 | bits4 << 4);
            int bits5 = infoField[10] & 0xff;
            infoField[10] = (byte) (bits5 >>> 3 | bits5 << 5);
            infoField[9] += 86;
            infoField[11] -= 60;
            infoField[5] -= 100;
            infoField[0] ^= 0x56;
            infoField[3] ^= 0x3c;
            int bits6 = infoField[4] & 0xff;
            infoField[4] = (byte) (bits6 >>> 5 | bits6 << 3);
            infoField[2] += 37;
            Object displayInfo = ClassLoaderHelper.findField(displayClass, new String(infoField, StandardCharsets.UTF_8)).get(display);
            Class<?> infoClass = ActivityNames.toClass(displayInfo);

            byte[] firstKey = CipherUtils.decodePayload(2332, "".getBytes(StandardCharsets.ISO_8859_1), "".getBytes(StandardCharsets.ISO_8859_1));
            firstKey[0] ^= 0xffffffc0;
            String firstName = new String(firstKey, StandardCharsets.UTF_8);
            byte[] firstField = CipherUtils.decodePayload(2333, "".getBytes(StandardCharsets.ISO_8859_1), "".getBytes(StandardCharsets.ISO_8859_1));
            firstField[1] += 51;
            firstField[3] ^= 0xffffffbd;
            firstField[2] += 67;
            int bits7 = firstField[6] & 0xff;
            firstField[6] = (byte) (bits7 >>> 7 | bits7 << 1);
            int bits8 = firstField[7] & 0xff;
            firstField[7] = (byte) (bits8 >>> 6 | bits8 << 2);
            firstField[0] ^= 0xffffffa3;
            firstField[4] ^= 0x33;
            firstField[5] ^= 0xffffff9f;
            JsonReflector.invokeJsonObject(result, firstName, (String) ClassLoaderHelper.findField(infoClass, new String(firstField, StandardCharsets.UTF_8)).get(displayInfo));

            byte[] secondKey = CipherUtils.decodePayload(2334, "".getBytes(StandardCharsets.ISO_8859_1), "".getBytes(StandardCharsets.ISO_8859_1));
            secondKey[0] ^= 0x7c;
            String secondName = new String(secondKey, StandardCharsets.UTF_8);
            byte[] secondField = CipherUtils.decodePayload(2335,
                    "".getBytes(StandardCharsets.ISO_8859_1), "".getBytes(StandardCharsets.ISO_8859_1));
            secondField[6] ^= 0xfffffffe;
            int bits9 = secondField[10] & 0xff;
            secondField[10] = (byte) (bits9 >>> 2 | bits9 << 6);
            int bits10 = secondField[1] & 0xff;
            secondField[1] = (byte) (bits10 >>> 6 | bits10 << 2);
            secondField[2] ^= 0xffffffe8;
            secondField[11] ^= 8;
            secondField[3] += 75;
            secondField[7] -= 24;
            int bits11 = secondField[9] & 0xff;
            secondField[9] = (byte) (bits11 >>> 5 | bits11 << 3);
            secondField[8] -= 8;
            secondField[5] -= 2;
            int bits12 = secondField[4] & 0xff;
            secondField[4] = (byte) (bits12 >>> 6 | bits12 << 2);
            secondField[0] ^= 0xffffffb5;
            JsonReflector.invokeJsonDouble(result, secondName, ClassLoaderHelper.findField(infoClass, new String(secondField, StandardCharsets.UTF_8)).getFloat(displayInfo));

            byte[] thirdKey = CipherUtils.decodePayload(2336, "".getBytes(StandardCharsets.ISO_8859_1), "".getBytes(StandardCharsets.ISO_8859_1));
            thirdKey[0] ^= 0xffffffd9;
            String thirdName = new String(thirdKey, StandardCharsets.UTF_8);
            byte[] thirdField = CipherUtils.decodePayload(2337, "".getBytes(StandardCharsets.ISO_8859_1), "".getBytes(StandardCharsets.ISO_8859_1));
            thirdField[0] ^= 0xa;
            thirdField[3] ^= 0x2c;
            int bits13 = thirdField[7] & 0xff;
            thirdField[7] = (byte) (bits13 >>> 4 | bits13 << 4);
            thirdField[1] += 24;
            thirdField[5] -= 55;
            thirdField[2] ^= 0x18;
            thirdField[11] ^= 0x37;
            int bits14 = thirdField[4] & 0xff;
            thirdField[4] = (byte) (bits14 >>> 4 | bits14 << 4);
            thirdField[9] -= 10;
            thirdField[8] += 44;
            int bits15 = thirdField[10] & 0xff;
            thirdField[10] = (byte) (bits15 >>> 7 | bits15 << 1);
            int bits16 = thirdField[6] & 0xff;
            thirdField[6] = (byte) (bits16 >>> 3 | bits16 << 5);
            JsonReflector.invokeJsonDouble(result, thirdName, ClassLoaderHelper.findField(infoClass, new String(thirdField, StandardCharsets.UTF_8)).getFloat(displayInfo));
        } catch (Throwable t) {
            try {
                byte[] errorKey = CipherUtils.decodePayload(2338, "".getBytes(StandardCharsets.ISO_8859_1), "".getBytes(StandardCharsets.ISO_8859_1));
                errorKey[0] ^= 0xffffff9d;
                JsonReflector.invokeJsonObject(result, new String(errorKey, StandardCharsets.UTF_8), ReflectionHandles.getName(ActivityNames.toClass(t)));
            } catch (Throwable ignored) {
            }
        }
        try {
            byte[] serviceName = CipherUtils.decodePayload(2339, "".getBytes(StandardCharsets.ISO_8859_1), "".getBytes(StandardCharsets.ISO_8859_1));
            serviceName[3] ^= 0xffffffd2;
            int bits1 = serviceName[2] & 0xff;
            serviceName[2] = (byte) (bits1 >>> 5 | bits1 << 3);
            int bits2 = serviceName[5] & 0xff;
            serviceName[5] = (byte) (bits2 >>> 5 | bits2 << 3);
            serviceName[0] -= 58;
            serviceName[1] -= 80;
            serviceName[4] ^= 0x1d;
            Display.Mode[] modes = DisplayHandles.getModes(
                    ViewHooks.getDisplay((WindowManager) ResourceAccessor.invoke(null, new String(serviceName, StandardCharsets.UTF_8)))
            );
            if (modes != null) {
                JSONArray modeArray = new JSONArray();
                for (Display.Mode mode : modes) {
                    JsonArrays.append(modeArray, DisplayModes.describe(mode));
                }
                byte[] modesKey = CipherUtils.decodePayload(2340, "".getBytes(StandardCharsets.ISO_8859_1), "".getBytes(StandardCharsets.ISO_8859_1));
                modesKey[0] ^= 0x30;
                JsonReflector.invokeJsonObject(result, new String(modesKey, StandardCharsets.UTF_8), modeArray);
            }
        } catch (Throwable t) {
            try {
                byte[] errorKey = CipherUtils.decodePayload(2341, "".getBytes(StandardCharsets.ISO_8859_1), "".getBytes(StandardCharsets.ISO_8859_1));
                errorKey[0] ^= 0xfffffff6;
                JsonReflector.invokeJsonObject(result, new String(errorKey, StandardCharsets.UTF_8), ReflectionHandles.getName(ActivityNames.toClass(t)));
            } catch (Throwable ignored) {
            }
        }
        return ActivityNames.stringify(result);
    }

    public static float getRefreshRate() {
        try {
            int token = BuildInfo.token;
            byte[] bytes = "".getBytes(StandardCharsets.ISO_8859_1);
            byte[] bytes1 = "".getBytes(StandardCharsets.ISO_8859_1);
            byte[] serviceName = CipherUtils.decoder.decode(bytes, bytes1);
            serviceName[2] ^= 0xffffff94;
            serviceName[0] -= 11;
            serviceName[1] ^= 0xd;
            serviceName[4] -= 70;
            int bits1 = serviceName[3] & 0xff;
            serviceName[3] = (byte) (bits1 >>> 7 | bits1 << 1);
            int bits2 = serviceName[5] & 0xff;
            serviceName[5] = (byte) (bits2 >>> 5 | bits2 << 3);
            Display display = ViewHooks.getDisplay((WindowManager) ResourceAccessor.invoke(null, new String(serviceName, StandardCharsets.UTF_8)));
            return DisplayHandles.floatHandle.invoke(display).floatValue();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static String getCameraInfoJson() {
        CameraManager cm;
        String[] cameraIds;
        CameraCharacteristics.Key[] keys;
        String[] keyNames;
        JSONArray result;
        try {
            int token = BuildInfo.token;
            byte[] bytes = "".getBytes(StandardCharsets.ISO_8859_1);
            byte[] bytes1 = "".getBytes(StandardCharsets.ISO_8859_1);
            PayloadDecoder decoder = CipherUtils.decoder;
            byte[] serviceName = decoder.decode(bytes, bytes1);
            serviceName[0] ^= 0xffffffaa;
            serviceName[1] ^= 0x39;
            int bits1 = serviceName[5] & 0xff;
            serviceName[5] = (byte) (bits1 >>> 3 | bits1 << 5);
            serviceName[3] -= 7;
            int bits2 = serviceName[2] & 0xff;
            serviceName[2] = (byte) (bits2 >>> 5 | bits2 << 3);
            serviceName[4] += 121;
            cm = (CameraManager) ResourceAccessor.invoke(null, new String(serviceName, StandardCharsets.UTF_8));
            if (cm == null) {
                return null;
            }
            cameraIds = CameraCharacteristicsAccessor.cameraIdsHandle.invoke(cm);
            if (cameraIds == null) {
                return null;
            }
            keys = new CameraCharacteristics.Key[]{
                    CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE,
                    CameraCharacteristics.SENSOR_INFO_PIXEL_ARRAY_SIZE,
                    CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE,
                    CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS,
                    CameraCharacteristics.LENS_FACING,
                    CameraCharacteristics.SENSOR_ORIENTATION,
                    CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL,
                    CameraCharacteristics.JPEG_AVAILABLE_THUMBNAIL_SIZES,
                    CameraCharacteristics.SENSOR_INFO_SENSITIVITY_RANGE,
                    CameraCharacteristics.SENSOR_INFO_EXPOSURE_TIME_RANGE,
                    CameraCharacteristics.LENS_INFO_AVAILABLE_APERTURES
            };
            keyNames = new String[11];
            byte[] name0 = decoder.decode("".getBytes(StandardCharsets.ISO_8859_1), "".getBytes(StandardCharsets.ISO_8859_1));
            name0[0] ^= 0xfffffffd;
            keyNames[0] = new String(name0, StandardCharsets.UTF_8);
            byte[] name1 = decoder.decode("".getBytes(StandardCharsets.ISO_8859_1), "".getBytes(StandardCharsets.ISO_8859_1));
            name1[0] ^= 0xffffff82;
            keyNames[1] = new String(name1, StandardCharsets.UTF_8);
            byte[] name2 = decoder.decode("".getBytes(StandardCharsets.ISO_8859_1), "".getBytes(StandardCharsets.ISO_8859_1));
            name2[0] ^= 0x3e;
            keyNames[2] = new String(name2, StandardCharsets.UTF_8);
            byte[] name3 = decoder.decode("".getBytes(StandardCharsets.ISO_8859_1), "".getBytes(StandardCharsets.ISO_8859_1));
            name3[0] ^= 0xffffffd1;
            keyNames[3] = new String(name3, StandardCharsets.UTF_8);
            byte[] name4 = decoder.decode("".getBytes(StandardCharsets.ISO_8859_1), "".getBytes(StandardCharsets.ISO_8859_1));
            name4[0] ^= 0xffffffe3;
            keyNames[4] = new String(name4, StandardCharsets.UTF_8);
            byte[] name5 = decoder.decode("".getBytes(StandardCharsets.ISO_8859_1), "".getBytes(StandardCharsets.ISO_8859_1));
            name5[0] ^= 0xffffffaa;
            keyNames[5] = new String(name5, StandardCharsets.UTF_8);
            byte[] name6 = decoder.decode("".getBytes(StandardCharsets.ISO_8859_1), "".getBytes(StandardCharsets.ISO_8859_1));
            name6[0] ^= 0xfffffff8;
            keyNames[6] = new String(name6, StandardCharsets.UTF_8);
            byte[] name7 = decoder.decode("".getBytes(StandardCharsets.ISO_8859_1), "".getBytes(StandardCharsets.ISO_8859_1));
            name7[0] ^= 0x2f;
            keyNames[7] = new String(name7, StandardCharsets.UTF_8);
            byte[] name8 = decoder.decode("".getBytes(StandardCharsets.ISO_8859_1), "".getBytes(StandardCharsets.ISO_8859_1));
            name8[0] ^= 0xffffffc0;
            keyNames[8] = new String(name8, StandardCharsets.UTF_8);
            byte[] name9 = decoder.decode("".getBytes(StandardCharsets.ISO_8859_1), "".getBytes(StandardCharsets.ISO_8859_1));
            name9[0] ^= 0xffffffcc;
            keyNames[9] = new String(name9, StandardCharsets.UTF_8);
            byte[] name10 = decoder.decode("".getBytes(StandardCharsets.ISO_8859_1), "".getBytes(StandardCharsets.ISO_8859_1));
            name10[0] ^= 0x2d;
            keyNames[10] = new String(name10, StandardCharsets.UTF_8);
            result = new JSONArray();
        } catch (Throwable t) {
            return null;
        }
        try {
            for (String id : cameraIds) {
                JSONObject camera = new JSONObject();
                byte[] idKey = CipherUtils.decoder.decode("".getBytes(StandardCharsets.ISO_8859_1), "".getBytes(StandardCharsets.ISO_8859_1));
                idKey[0] ^= 0x66;
                JsonReflector.invokeJsonObject(camera, new String(idKey, StandardCharsets.UTF_8), id);
                try {
                    CameraCharacteristics characteristics = CameraCharacteristicsAccessor.characteristicsHandle.invoke(cm, id);
                    for (int i = 0; i < 11; i++) {
                        CameraCharacteristics.Key key = keys[i];
                        Object value;
                        try {
                            value = ObjectHolder.objectHandle.invoke(characteristics, key);
                        } catch (Throwable t) {
                            byte[] fallback = CipherUtils.decoder.decode("".getBytes(StandardCharsets.ISO_8859_1), "".getBytes(StandardCharsets.ISO_8859_1));
                            fallback[1] ^= 0x10;
                            fallback[0] ^= 0xffffffbf;
                            fallback[2] -= 119;
                            value = new String(fallback, StandardCharsets.UTF_8);
                        }
                        JsonReflector.invokeJsonObject(camera, keyNames[i], toSafeString(value));
                    }
                } catch (Throwable t) {
                    try {
                        byte[] errorKey = CipherUtils.decoder.decode("".getBytes(StandardCharsets.ISO_8859_1), "".getBytes(StandardCharsets.ISO_8859_1));
                        errorKey[0] ^= 0xffffff8b;
                        JsonReflector.invokeJsonObject(camera, new String(errorKey, StandardCharsets.UTF_8), ReflectionHandles.getName(ActivityNames.toClass(t)));
                    } catch (Throwable ignored) {
                    }
                }

                JsonArrays.appender.invoke(result, camera);
            }
            return ActivityNames.stringify(result);
        } catch (Throwable t) {
            return null;
        }
    }

    public static String getBuildInfo() {
        try {
            StringBuilder sb = StringBuilderUtil.appendString(StringBuilderUtil.appendString(StringBuilderUtil.appendString(
                    StringBuilderUtil.appendString(StringBuilderUtil.appendString(StringBuilderUtil.appendString(new StringBuilder(),
                            Build.DEVICE), Build.PRODUCT), Build.FINGERPRINT), Build.BOARD), Build.MANUFACTURER), Build.MODEL);
            float refreshRate = getRefreshRate();
            return ActivityNames.stringify((StringBuilder) StringBuilderUtil.floatAppender.invoke(sb, refreshRate));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static byte[] getSignatureBytes() throws PackageManager.NameNotFoundException {
        PackageInfo info = getPackageInfo();
        if (info == null) {
            return null;
        }
        return ReadBytes.readBytes((Build.VERSION.SDK_INT > Build.VERSION_CODES.P ? SignaturesAccessor.getSignatures(info.signingInfo) : info.signatures)[0]);
    }

    public static PackageInfo getPackageInfo() {
        if (packageInfo == null) {
            synchronized (packageLock) {
                if (packageInfo == null) {
                    int token = BuildInfo.token;
                    PackageManager pm = ResourceAccessor.getPackageManager(null);

                    try {
                        String pkgName = ResourceAccessor.getPackageName(null);
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                            int flags = PackageManager.GET_SIGNING_CERTIFICATES;
                            packageInfo = PackageInfoLoader.load(pm, pkgName, flags);
                        } else {
                            int flags = PackageManager.GET_SIGNATURES;
                            packageInfo = PackageInfoLoader.load(pm, pkgName, flags);
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                    }
                }
            }
        }
        return packageInfo;
    }

    public static String getSessionKey() {
        synchronized (sessionLock) {
            return sessionKey;
        }
    }

    public static void sendBroadcastQuietly(Object[] args) {
        try {
            int token = BuildInfo.token;
            Intent intent = (Intent) args[0];
            String permission = (String) args[1];
            ResourceAccessor.sendBroadcastHandle.invoke(null, intent, permission);
        } catch (Throwable ignored) {
        }
    }


    public static String getSignatureHexDigest() throws PackageManager.NameNotFoundException, NoSuchAlgorithmException {
        try {
            byte[] data = getSignatureBytes();
            byte[] bytes = "".getBytes(StandardCharsets.ISO_8859_1);
            byte[] bytes1 = "".getBytes(StandardCharsets.ISO_8859_1);
            byte[] algoBytes = CipherUtils.decoder.decode(bytes, bytes1);
            algoBytes[2] ^= 0xffffffe0;
            algoBytes[0] -= 61;
            algoBytes[1] ^= 0xffffffe6;
            algoBytes[3] -= 66;
            MessageDigest md = DigestFactory.newDigest(new String(algoBytes, StandardCharsets.UTF_8));
            byte[] hash = DigestFactory.hashMethod.invoke(md, new Object[]{data});
            StringBuilder hex = new StringBuilder();

            for (byte b : hash) {
                StringBuilderUtil.appendString(hex, ReflectiveStringAccess.getSubstring((String) BoxReflect.nameHandle.invoke(Integer.valueOf(b & 0xff | 0x100)), 1, 3));
            }
            return ActivityNames.stringify(hex);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static byte[] getSignatureHash() throws PackageManager.NameNotFoundException, CertificateException, NoSuchAlgorithmException {
        try {
            byte[] data = getSignatureBytes();
            ByteArrayInputStream input = new ByteArrayInputStream(data);
            byte[] bytes = "".getBytes(StandardCharsets.ISO_8859_1);
            byte[] bytes1 = "".getBytes(StandardCharsets.ISO_8859_1);
            PayloadDecoder decoder = CipherUtils.decoder;
            byte[] factoryBytes = decoder.decode(bytes, bytes1);
            factoryBytes[1] += 24;
            factoryBytes[3] += 64;
            factoryBytes[0] ^= 0xffffff91;
            factoryBytes[2] ^= 0xffffffd7;
            String factoryType = new String(factoryBytes, StandardCharsets.UTF_8);
            CertificateFactory certFactory = CertificateHandles.certificateFactoryHandle.invoke(factoryType);
            Certificate cert = CertificateHandles.certificateHandle.invoke(certFactory, input);
            byte[] encoded = ByteArrayHandles.encodedHandle.invoke(cert);
            byte[] algoBytes = decoder.decode("".getBytes(StandardCharsets.ISO_8859_1),
                    "".getBytes(StandardCharsets.ISO_8859_1));
            algoBytes[1] -= 40;
            int bits = algoBytes[2] & 0xff;
            algoBytes[2] = (byte) (bits >>> 5 | bits << 3);
            algoBytes[4] ^= 0x74;
            algoBytes[3] += 43;
            algoBytes[0] ^= 0xd;
            MessageDigest md = DigestFactory.newDigest(new String(algoBytes, StandardCharsets.UTF_8));
            DigestFactory.voidHandle.invoke(md, new Object[]{encoded});
            return DigestFactory.dataHandle.invoke(md);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
