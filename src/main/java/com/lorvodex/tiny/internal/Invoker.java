package com.lorvodex.tiny.internal;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;

/**
 * A reflective handle on one method, constructor or field, bound by ReflectFieldInjector from the
 * annotation on the static field that holds it. invoke takes the receiver first for instance
 * members; a field is read with no further argument and written with one.
 */
public class Invoker<T> {

    public AccessibleObject target;

    public Invoker() {
    }

    public Invoker(AccessibleObject target) {
        this.target = target;
        target.setAccessible(true);
    }

    @SuppressWarnings("unchecked")
    public T invoke(Object... args) throws Throwable {
        AccessibleObject member = target;
        if (member == null) {
            throw new IllegalStateException("handle not bound");
        }
        try {
            if (member instanceof Constructor) {
                return (T) ((Constructor<?>) member).newInstance(args);
            }
            boolean isStatic = Modifier.isStatic(member instanceof Method ? ((Method) member).getModifiers() : ((Field) member).getModifiers());
            Object receiver = isStatic || args.length == 0 ? null : args[0];
            Object[] rest = isStatic ? args : Arrays.copyOfRange(args, Math.min(1, args.length), args.length);
            if (member instanceof Method) {
                return (T) ((Method) member).invoke(receiver, rest);
            }
            Field field = (Field) member;
            if (rest.length == 0) {
                return (T) field.get(receiver);
            }
            field.set(receiver, rest[0]);
            return null;
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    /** invoke, with a failure answered by null. */
    public T invokeSafely(Object... args) {
        try {
            return invoke(args);
        } catch (Throwable t) {
            return null;
        }
    }

    public T get(Object... args) throws Throwable {
        return invoke(args);
    }
}
