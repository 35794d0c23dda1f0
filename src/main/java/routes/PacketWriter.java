package routes;

import com.google.gson.Gson;
import com.therouter.router.RouteItem;

/** Holds the loaded route table. */
public final class PacketWriter {
    public static final RenderResult<RouteItem> routeMap = new RenderResult<>();
    public static final Gson gson = new Gson();
    public static volatile boolean routeMapInitialized;

    private PacketWriter() {
    }

    public static void addRouteItem(RouteItem item) {
        if (item != null && item.path != null && !item.path.isEmpty()) {
            routeMap.put(item.path, item);
        }
    }
}
