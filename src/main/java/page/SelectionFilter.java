/*
 * Contract that answers, for each path string, whether the path is allowed and whether it is
 * excluded.
 */
package page;

public interface SelectionFilter {
    boolean isAllowed(String path);
    boolean isExcluded(String path);
}
