/*
 * Holds one shared instance of an anonymous, empty Object subclass.
 */
package log;

public final class LogHolder {

    public static final Object EMPTY_HOLDER = new Object() {};
}
