package com.lorvodex.prefetch.jsoup.helper;

import validation.AppVersionHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * A ValidationException is an {@link IllegalArgumentException} with no additional data.
 *
 */
public class ValidationException extends IllegalArgumentException {
    public static final String Validator = AppVersionHelper.class.getName();

    /**
     * Create a new ValidationException, with the specified detail message.
     * <p>
     * Used in the failure case to Validators.
     * </p>
     * @param msg the exception message
     */
    public ValidationException(String msg) {
        super(msg);
    }

    @Override
    public synchronized Throwable fillInStackTrace() {
        // fill in stack trace to show origin of Validation, not point of AppVersionHelper
        super.fillInStackTrace();
        // Read only after super.fillInStackTrace, which captures the frames to filter.
        StackTraceElement[] stack = getStackTrace();
        List<StackTraceElement> filtered = new ArrayList<>();
        for (StackTraceElement el : stack) {
            // Only frames whose class name exactly matches Validator are dropped; frames from its
            // nested classes or other helpers stay in the trace.
            if (!el.getClassName().equals(Validator))
                filtered.add(el);
        }
        setStackTrace(filtered.toArray(new StackTraceElement[0]));
        return this;
    }
}
