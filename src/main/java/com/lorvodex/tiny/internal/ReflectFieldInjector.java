package com.lorvodex.tiny.internal;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Binds a holder class's static Invoker fields to members of a target class. A field binds to the
 * target's method (else field) of the same name, or of the name its FieldAlias gives; fields with
 * no such member stay unbound.
 */
public final class ReflectFieldInjector {

    private ReflectFieldInjector() {
    }

    /** Returns the target class, or null when it is not on this device. */
    public static Class<?> injectByName(Class<?> holder, String targetClassName) {
        try {
            Class<?> target = Class.forName(targetClassName);
            inject(holder, target);
            return target;
        } catch (ClassNotFoundException | LinkageError ignored) {
            return null;
        }
    }

    public static void injectFields(Class<?> holder, Object target) {
        inject(holder, target.getClass());
    }

    private static void inject(Class<?> holder, Class<?> target) {
        for (Field field : holder.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers()) || !Invoker.class.isAssignableFrom(field.getType())) {
                continue;
            }
            FieldAlias alias = field.getAnnotation(FieldAlias.class);
            AccessibleObject member = find(target, alias != null ? alias.name() : field.getName());
            if (member == null) {
                continue;
            }
            try {
                Invoker<?> handle = (Invoker<?>) field.getType().getDeclaredConstructor().newInstance();
                handle.target = member;
                member.setAccessible(true);
                field.setAccessible(true);
                field.set(null, handle);
            } catch (ReflectiveOperationException | RuntimeException ignored) {
                // left unbound
            }
        }
    }

    private static AccessibleObject find(Class<?> type, String name) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.getName().equals(name)) {
                    return method;
                }
            }
            for (Field field : c.getDeclaredFields()) {
                if (field.getName().equals(name)) {
                    return field;
                }
            }
        }
        return null;
    }
}
