package com.lorvodex.tiny.internal;

import android.util.Pair;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;

public class FieldDescriptorParser {
    public interface Decryptor {
        byte[] decrypt(int mode, byte[] data, byte[] key);
    }

    public static FieldDescriptorParser.Decryptor decryptor = new Ciphers.EncryptionContext(5);

    public static String resolveName(EncodedAnnotation encoded, Field field) {
        if (encoded != null) {
            ByteArraySpec spec = encoded.primary();
            byte[] data = spec.data();
            byte[] key = spec.key();
            return new String(decryptor.decrypt(-1, data, key), StandardCharsets.UTF_8);
        } else {
            FieldAlias alias = field.getAnnotation(FieldAlias.class);
            if (alias != null) {
                return alias.name();
            } else {
                ReflectField reflectField = field.getAnnotation(ReflectField.class);
                if (reflectField != null) {
                    String method = reflectField.method();
                    if (method != null && !method.isEmpty()) {
                        return method;
                    }
                }

                ReflectField2 reflectField2 = field.getAnnotation(ReflectField2.class);
                if (reflectField2 != null) {
                    String method = reflectField2.method();
                    if (method != null && !method.isEmpty()) {
                        return method;
                    }
                }

                return field.getName();
            }
        }
    }

    public static Pair<String, Class<?>[]> resolveSignature(Field field) {
        EncodedAnnotation encoded = field.getAnnotation(EncodedAnnotation.class);
        if (encoded != null) {
            String name = resolveName(encoded, field);
            if (!encoded.cached()) {
                return Pair.create(name, null);
            } else {
                ByteArraySpec[] specs = encoded.secondary();
                String[] typeNames = new String[specs.length];
                int i = 0;

                for (ByteArraySpec spec : specs) {
                    typeNames[i] = new String(decryptor.decrypt(-1, spec.data(), spec.key()), StandardCharsets.UTF_8);
                    ++i;
                }

                return Pair.create(name, toClasses(typeNames));
            }
        } else {
            ReflectField reflectField = field.getAnnotation(ReflectField.class);
            if (reflectField != null) {
                return Pair.create(reflectField.method(), reflectField.params());
            } else {
                ReflectField2 reflectField2 = field.getAnnotation(ReflectField2.class);
                return reflectField2 != null ? Pair.create(reflectField2.method(), toClasses(reflectField2.params())) : null;
            }
        }
    }

    public static Class<?>[] toClasses(String[] typeNames) {
        if (typeNames == null) {
            return null;
        } else {
            Class[] classes = new Class[typeNames.length];

            try {
                for (int i = 0; i < typeNames.length; ++i) {
                    classes[i] = ClassLoaderHelper.loadClass(typeNames[i]);
                }

                return classes;
            } catch (Throwable e) {
                return null;
            }
        }
    }

    public static Class<?>[] resolveParamTypes(Field field) {
        EncodedAnnotation encoded = field.getAnnotation(EncodedAnnotation.class);
        if (encoded != null) {
            ByteArraySpec[] specs = encoded.secondary();
            String[] typeNames = new String[specs.length];
            int i = 0;

            for (ByteArraySpec spec : specs) {
                typeNames[i] = new String(decryptor.decrypt(-1, spec.data(), spec.key()), StandardCharsets.UTF_8);
                ++i;
            }

            return toClasses(typeNames);
        } else {
            ReflectField reflectField = field.getAnnotation(ReflectField.class);
            if (reflectField != null) {
                return reflectField.params();
            } else {
                ReflectField2 reflectField2 = field.getAnnotation(ReflectField2.class);
                return reflectField2 != null ? toClasses(reflectField2.params()) : null;
            }
        }
    }

    public static String resolveFieldName(Field field) {
        return resolveName(field.getAnnotation(EncodedAnnotation.class), field);
    }
}
