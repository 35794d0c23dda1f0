/*
 * Checks each (class, identifier) pair it receives against one stored byte array. When the
 * signature matches, it gives the identifier the bytes that follow the signature and records it in
 * the Dispatcher's identifiers under its class.
 */
package format.signature;

import app.dispatch.Dispatcher;

import java.util.Arrays;
import java.util.function.BiConsumer;

import livephoto.LivePhotoXmpIo;

public final class IdentifierRegistrar implements BiConsumer<Class<? extends SignatureIdentifier>, SignatureIdentifier> {

  public final Dispatcher registry;

  public final byte[] prefix;

  public IdentifierRegistrar(final Dispatcher registry, final byte[] prefix) {
    this.registry = registry;
    this.prefix = prefix;
  }

  @Override
  public void accept(
      final Class<? extends SignatureIdentifier> key,
      final SignatureIdentifier value) {
    final byte[] signature = value.getSignature();
    final byte[] bytes = prefix;
    // Registers the identifier only when the bytes start with its signature; the rest becomes its data.
    if (LivePhotoXmpIo.startsWith(bytes, signature)) {
      // Cutting off the signature leaves only the payload; for example, a 3-byte signature on a
      // 10-byte prefix gives the identifier bytes 3 through 9.
      value.setData(Arrays.copyOfRange(bytes, value.getSignature().length, bytes.length));
      registry.identifiers.put(key, value);
    }
  }
}
