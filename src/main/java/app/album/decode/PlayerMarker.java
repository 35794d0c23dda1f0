/*
 * Declares an empty interface that classes can implement as a type tag.
 */
package app.album.decode;

public interface PlayerMarker {
}
