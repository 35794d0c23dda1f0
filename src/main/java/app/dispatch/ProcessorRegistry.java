/*
 * Exposes a fixed-size list, built once when the class loads, that holds a single default
 * processor.
 */
package app.dispatch;

import java.util.Arrays;
import java.util.List;

import app.processing.DefaultProcessor;

public final class ProcessorRegistry {
    public static final List processors;

    static {
        processors = (List) Arrays.asList(new Processor[]{new DefaultProcessor()});
    }
}
