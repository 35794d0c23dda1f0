package com.lorvodex.tiny.internal;

import java.lang.reflect.Field;

public class FieldAccessor2 {
    public FieldAccessor2(Class clazz, Field field) throws NoSuchFieldException {
        final String fieldName = AnnotationNameResolver.resolveFieldName(field);
        final Field actualField = ClassLoaderHelper.findField(clazz, fieldName);
        actualField.setAccessible(true);
    }
}
