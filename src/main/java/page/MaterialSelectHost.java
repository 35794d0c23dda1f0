/*
 * Contract for a host that supplies a controller and a title.
 */
package page;

public interface MaterialSelectHost {
    MaterialSelectController getController();
    String getTitle();
}
