/*
 * Declares no methods, so implementing it only marks a type.
 */
package app.album.decode;

public interface MarkerInterface {

}
