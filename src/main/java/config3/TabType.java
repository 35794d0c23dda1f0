/*
 * Supplies a tab's type string through a single getter.
 */
package config3;

public interface TabType {

    String getType();

}
