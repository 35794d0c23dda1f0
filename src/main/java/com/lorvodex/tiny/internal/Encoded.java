package com.lorvodex.tiny.internal;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD, ElementType.TYPE})
public @interface Encoded {
    EncodedPart primary() default @EncodedPart(data = {}, key = {});
    EncodedPart[] extras() default {};
    boolean enabled() default false;
    Fragment name() default @Fragment(data = {}, key = {});
    Fragment[] parameterTypes() default {};
    boolean accessible() default false;
}
