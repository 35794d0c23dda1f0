package providers;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.ServiceLoader;

import routes.RouteModule;

/** Finds the router modules that the app's jars declare as services of RouteModule. */
public final class ProviderLoader {
    public static final List<RouteModule> modules = new ArrayList<>();

    private ProviderLoader() {
    }

    public static void load(Context context) {
        modules.clear();
        for (RouteModule module : ServiceLoader.load(RouteModule.class, context.getClassLoader())) {
            modules.add(module);
        }
    }
}
