/*
 * Stand-in for TheRouter's route entry (cn.therouter:router is not served here): one row of the route
 * table in assets/therouter/routeMap.json, holding only the members this project reads.
 */
package com.therouter.router;

import java.util.HashMap;
import java.util.Map;

public class RouteItem {
    /** The route, such as "dooo0t://editor". */
    public String path = "";
    /** The Activity the route opens. */
    public String className = "";
    public String action = "";
    public String description = "";
    /** Extras every open of the route carries. */
    public Map<String, String> params = new HashMap<>();

    @Override
    public String toString() {
        return "RouteItem(path=" + path + ", className=" + className + ")";
    }
}
