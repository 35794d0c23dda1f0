/*
 * Lets an object report which image slot it applies to.
 */
package app.image;

public interface TargetHolder {
    ImageTarget getTarget();
}
