/*
 * Maps component interface classes to their providers, filled once from the set passed to the
 * constructor.
 */
package app.registry;

import com.google.android.gms.common.annotation.KeepForSdk;

import java.util.HashMap;
import java.util.Set;

import inject.Provider;

public final class ComponentRegistry {

    /**
     * 外部注册的组件都存到map 里面
     * */
    public final HashMap<Class<?>, Provider> providers = new HashMap<>();

    @KeepForSdk
    public ComponentRegistry(Set<ComponentEntry> components) {

        for (ComponentEntry entry : components) {
            // Every ComponentEntry uses RegisteredComponent.class as its key, so each put replaces
            // the previous one. The map ends with at most one entry, holding the provider of the
            // last entry iterated.
            providers.put(entry.interfaceClass, entry.provider);
        }

    }

    @KeepForSdk
    public static final class ComponentEntry {

        /**
         * Fixed for every entry rather than taken from the constructor.
         */
        public final Class<RegisteredComponent> interfaceClass = RegisteredComponent.class;
        public final Provider provider;

        @KeepForSdk
        public ComponentEntry(Provider provider) {
            this.provider = provider;
        }

    }

}
