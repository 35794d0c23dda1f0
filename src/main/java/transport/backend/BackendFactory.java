/*
 * Builds a Backend for a given TransportContext.
 */
package transport.backend;

public interface BackendFactory {
    Backend create(TransportContext tContext);
}
