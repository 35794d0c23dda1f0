package com.lorvodex.tiny.internal;

import android.view.Display;
import android.view.View;

import java.nio.charset.StandardCharsets;

public class ViewHooks {
    @Encoded(name = @Fragment(data = {71, -82, 84, -113, 69, -83, 65, -66, 76, -65, 100, -94, 83, -69, 76, -86, 89},
            key = {32, -53}), parameterTypes = {}, accessible = true)
    public static MethodInvoker<Display> displayGetter;

    @Encoded(name = @Fragment(data = {53, 117, 42, 127, 49, 117, 17, 121, 34, 103, 14, 125, 42, 117, 35, 121, 38, 100,
            34}, key = {71, 16}),
            parameterTypes = @Fragment(data = {112, 60, 117, 32, 126, 59, 117, 124, 103, 59, 116, 37, 63, 4, 120, 55,
                    102}, key = {17, 82}), accessible = true)
    public static MethodInvoker<Void> viewSetter;

    // Decodes the binding spec and resolves the annotated invokers of this class.
    static {
        byte[] key = "".getBytes(StandardCharsets.ISO_8859_1);
        byte[] iv = "".getBytes(StandardCharsets.ISO_8859_1);
        byte[] payload = CipherUtils.INSTANCE.decrypt(key, iv);
        for (int i = 0; i < 0x1a; i++) {
            payload[i] = (byte) (payload[i] ^ 0x75);
        }
        ReflectFieldInjector.injectByName(ViewHooks.class, new String(payload, StandardCharsets.UTF_8));
    }

    public static Display getDisplay(Object instance) throws Throwable {
        return displayGetter.invoke(instance);
    }

    public static void setView(Object root, View decor) throws Throwable {
        viewSetter.invoke(root, decor);
    }
}
