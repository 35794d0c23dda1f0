package com.lorvodex.tiny.internal;

import java.lang.ref.Reference;

public final class ObjectHandles {
    public static Object invoke(Reference<?> ref) {
        return ref.get();
    }
}
