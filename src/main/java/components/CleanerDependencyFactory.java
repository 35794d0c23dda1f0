/*
 * Factory component that resolves a ReferenceCleaner from the resolver, then builds and returns a
 * new MlKitDetector on each create call.
 */
package components;

import app.lazy.Component;
import app.lazy.ComponentResolver;

import common.MlKitDetector;
import common.ReferenceCleaner;

public final class CleanerDependencyFactory implements Component {
    /**
     * Shared instance; the factory keeps no state.
     */
    public final static CleanerDependencyFactory INSTANCE =
            new CleanerDependencyFactory();

    @Override
    public final Object create(ComponentResolver componentResolver) {
        // Resolved as a dependency; the instance itself is not used here.
        final ReferenceCleaner referenceCleaner = componentResolver.getComponent(ReferenceCleaner.class);
        return new MlKitDetector();
    }
}
