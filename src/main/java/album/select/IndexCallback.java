/*
 * Declares a listener notified with a total count when an index changes.
 */
package album.select;

public interface IndexCallback {
    void onIndexChanged(int totalCount);
}
