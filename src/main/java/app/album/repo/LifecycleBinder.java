/*
 * Maps each fragment lifecycle event to the event that ends its scope for AutoDispose. Attach maps
 * to detach, view-created maps to destroy-view, and destroy-view maps to detach. Any other event
 * throws LifecycleEndedException. createBinding wraps a property reference through Kotlin's
 * Reflection, and run does nothing.
 */
package app.album.repo;

import com.uber.autodispose.lifecycle.LifecycleEndedException;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty1;

import lifecycle.FragmentLifecycleEvent;

import io.reactivex.functions.Action;

import app.scope.Mapper;

public final class LifecycleBinder implements Mapper, Action {
    public static KProperty1 createBinding(Class owner, String name, String signature, int flags) {
        return Reflection.property1(new PropertyReference1Impl(owner, name, signature, flags));
    }

    @Override
    public Object apply(Object obj) {
        FragmentLifecycleEvent fragmentLifecycleEvent = (FragmentLifecycleEvent) obj;
        switch (fragmentLifecycleEvent) {
            case ON_ATTACH:
                return FragmentLifecycleEvent.ON_DETACH;
            case ON_VIEW_CREATED:
                return FragmentLifecycleEvent.ON_DESTROY_VIEW;
            case ON_DESTROY_VIEW:
                return FragmentLifecycleEvent.ON_DETACH;
            // Events after destroy-view have no later ending event to bind to.
            default:
                throw new LifecycleEndedException("Cannot bind outside lifecycle.");
        }
    }

    @Override
    public void run() {
    }
}
