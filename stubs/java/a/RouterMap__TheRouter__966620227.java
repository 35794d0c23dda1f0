/*
 * Stand-in for a route-map class that TheRouter's build plugin generates from @Route annotations
 * (the plugin is not served here). This project's sources carry no @Route annotation, so the class
 * adds no route; the routes come from assets/therouter/routeMap.json.
 */
package a;

public final class RouterMap__TheRouter__966620227 {
    public static void addRoute() {
    }
}
