/*
 * A singleton holding a lazily created Handler for tracker work.
 */
package app.tracker2;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KProperty;

import kotlin.Lazy;

public final class TrackerStub {

    /**
     * Kotlin property metadata for the delegated handler property, naming its getter getHandler.
     */
    public static final KProperty[] properties = {
        Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TrackerStub.class), "handler", "getHandler()Landroid/os/Handler;"))
    };
    public static final TrackerStub instance = new TrackerStub();
    /**
     * kotlin.lazy defaults to synchronized mode, so HandlerInitializer runs at most once and all
     * readers share one thread and Handler.
     */
    public static final Lazy handler = kotlin.LazyKt.lazy(HandlerInitializer.instance);
}
