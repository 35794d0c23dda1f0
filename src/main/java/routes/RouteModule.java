package routes;

/** A module that takes part in router set-up once the route map is loaded. */
public interface RouteModule {

    void init();
}
