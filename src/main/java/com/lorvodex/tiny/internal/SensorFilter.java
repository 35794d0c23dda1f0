package com.lorvodex.tiny.internal;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.util.SparseBooleanArray;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SensorFilter {

    private static Invoker<List<Sensor>> sensorQuery;

    @EncodedField(
            cached = true,
            key = @EncodedValue(data = {-116, 14, -103, 2, -115, 31, -101, 25, -78, 2, -115, 31, -101, 5, -101, 25}, salt = {-2, 107}),
            parts = {@EncodedValue(data = {-45, -102, -42, -122, -35, -99, -42, -38, -38, -107, -64, -112, -59, -107, -64, -111, -100, -89, -41, -102, -63, -101, -64, -79, -60, -111, -36, -128, -2, -99, -63, -128, -41, -102, -41, -122}, salt = {-78, -12}), @EncodedValue(data = {-16, -22, -11, -10, -2, -19, -11, -86, -7, -27, -29, -32, -26, -27, -29, -31, -65, -41, -12, -22, -30, -21, -29}, salt = {-111, -124}), @EncodedValue(data = {111, -115, 114}, salt = {6, -29})}
    )
    private static Invoker<Void> sensorRegistrar;

    @EncodedField(
            cached = true,
            key = @EncodedValue(data = {121, -122, 126, -115, 107, -127, 127, -100, 105, -102, 64, -127, 127, -100, 105, -122, 105, -102}, salt = {12, -24}),
            parts = {@EncodedValue(data = {-107, 21, -112, 9, -101, 18, -112, 85, -100, 26, -122, 31, -125, 26, -122, 30, -38, 40, -111, 21, -121, 20, -122, 62, -126, 30, -102, 15, -72, 18, -121, 15, -111, 21, -111, 9}, salt = {-12, 123})}
    )
    public static Invoker<Void> sensorListener;

    static {
        byte[] encoded = "".getBytes(StandardCharsets.ISO_8859_1);
        byte[] key = "".getBytes(StandardCharsets.ISO_8859_1);
        byte[] decoded = StringDecoder.instance.decode(encoded, key);
        for (int i = 0; i < 30; i++) {
            decoded[i] ^= 0x73;
        }
        Charset charset = StandardCharsets.UTF_8;
        ReflectFieldInjector.injectByName(SensorFilter.class, new String(decoded, charset));
    }

    public static SparseBooleanArray availableSensorTypes(SensorManager sensorManager, Object listener, int[] types) {
        try {
            SparseBooleanArray sparseBooleanArray = new SparseBooleanArray();
            Map<Integer, List<Sensor>> map = new HashMap<>();

            // Group the full sensor list by type when it can be queried, otherwise ask per type
            if (sensorQuery != null) {
                for (int type : types) {
                    MiscHandles.callPut(map, BoxReflect.boxValue(type), new ArrayList<Sensor>());
                }

                List<Sensor> sensors = (List<Sensor>) sensorQuery.invokeSafely(sensorManager);
                Iterator iterator = CollectionReflect.iterator(sensors);
                while (CheckedInvoker.isValid(iterator)) {
                    Sensor sensor = (Sensor) CheckedInvoker.transform(iterator);

                    try {
                        List<Sensor> sameTypeSensors = (List<Sensor>) MiscHandles.callGet(map, BoxReflect.boxValue(NumberHandles2.getInt(sensor)));
                        if (sameTypeSensors == null) {
                            continue;
                        }

                        CollectionReflect.equal(sameTypeSensors, sensor);
                    } catch (Throwable ignored) {
                    }
                }
            } else {
                for (int type : types) {
                    List<Sensor> sameTypeSensors = (List<Sensor>) ListFieldHolder.listField.invoke(sensorManager, type);
                    MiscHandles.callPut(map, BoxReflect.boxValue(type), sameTypeSensors);
                }
            }

            Iterator iterator = CollectionReflect.iterator(MiscHandles.callSet(map));
            while (CheckedInvoker.isValid(iterator)) {
                Map.Entry<Integer, List<Sensor>> entry = (Map.Entry<Integer, List<Sensor>>) CheckedInvoker.transform(iterator);

                try {
                    List<Sensor> sameTypeSensorList = (List<Sensor>) ObjectMethodBridge.invokeSecondary(entry);
                    if (CollectionReflect.isEmpty(sameTypeSensorList)) {
                        continue;
                    }

                    int type = IntUnboxer.unbox((Integer) ObjectMethodBridge.invokePrimary(entry));
                    // Falls back to the first sensor of the type
                    Object nonNsSensor = ReflectionBridge3.invokeMethod(sameTypeSensorList, 0);
                    int count = CollectionReflect.size(sameTypeSensorList);
                    for (int i = 0; i < count; i++) {
                        Sensor sensor = (Sensor) ReflectionBridge3.invokeMethod(sameTypeSensorList, i);
                        if (!NumberHandles2.booleanHandle.invoke(sensor)) {
                            nonNsSensor = sensor;
                            break;
                        }
                    }
                    SparseArrayHandles.putHandle.invoke(sparseBooleanArray, type, Boolean.TRUE);
                    sensorRegistrar.invokeSafely(sensorManager, listener, nonNsSensor, BoxReflect.boxValue(3));
                } catch (Throwable ignored) {
                }
            }

            return sparseBooleanArray;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
