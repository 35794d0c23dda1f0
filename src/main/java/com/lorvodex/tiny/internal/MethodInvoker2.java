package com.lorvodex.tiny.internal;

/** A reflective handle (see Invoker) declared under its own name by the SDK's holders. */
public class MethodInvoker2<T> extends Invoker<T> {
}
