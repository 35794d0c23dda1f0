/*
 * Factory component that wraps the required MlKitCommonInit from the resolver in a new
 * ComponentRegistry.ComponentEntry on each create call.
 */
package components;

import app.lazy.Component;
import app.lazy.ComponentResolver;
import app.mlkit.MlKitCommonInit;
import app.registry.ComponentRegistry;

public final class ComponentRegistrarFactory implements Component {
    /**
     * Single shared instance; the factory keeps no state.
     */
    public final static ComponentRegistrarFactory INSTANCE =
            new ComponentRegistrarFactory();

    @Override
    public final Object create(ComponentResolver componentResolver) {
        return new ComponentRegistry.ComponentEntry(componentResolver.getRequired(MlKitCommonInit.class));
    }
}
