package com.lorvodex.tiny.internal;

import java.nio.charset.StandardCharsets;

public class ObjectReleaser {

    static {
        byte[] encoded = "".getBytes(StandardCharsets.ISO_8859_1);
        byte[] bytes = "".getBytes(StandardCharsets.ISO_8859_1);
        byte[] decoded = CipherUtils.transformer.transform(encoded, bytes);
        for (int i = 0; i < 35; i++) {
            decoded[i] = (byte) (decoded[i] ^ 108);
        }
        Registrar.injectByName(ObjectReleaser.class, new String(decoded, StandardCharsets.UTF_8));
    }


    private static LazyValue<Object> source;
    private static ActivityNameProvider<Object> monitorLookup;
    private static ActivityNameProvider<Object> fieldHandle;
    
    public static void clear() {
        if (source == null || monitorLookup == null || fieldHandle == null) {
            return;
        }
        Object msgQueue = source.get();
        synchronized (monitorLookup.get(msgQueue)) {
            if (fieldHandle.get(msgQueue) == null) {
                return;
            }
            try {
                fieldHandle.field.set(msgQueue, null);
            } catch (Exception e) {
                // a failed reset is ignored
            }
        }
    }
}
