package com.lorvodex.tiny.internal;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD, ElementType.TYPE})
public @interface ReflectTarget {
    EncodedString name();
    EncodedString[] paramTypes() default {};
    boolean optional() default false;
    EncodedString[] parameterTypes() default {};
    boolean enabled() default false;
}
