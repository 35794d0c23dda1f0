package com.lorvodex.tiny.internal;

public class ReflectiveCallException extends RuntimeException {
    public ReflectiveCallException(String message, Throwable cause) {
        super(message, cause);
    }
}
