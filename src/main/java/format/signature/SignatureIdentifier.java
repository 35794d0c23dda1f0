/*
 * Base for identifiers that pair a signature with payload bytes; subclasses supply the raw values
 * and isValid applies the shared checks.
 */
package format.signature;

public abstract class SignatureIdentifier {
  public abstract void setData(final byte[] data);

  public abstract byte[] getData();

  public abstract byte[] getSignature();

  public abstract byte getType();

  public abstract String getName();

  public final boolean isValid() {
    // Only types below -31 fail here, so -31 passes and -32 fails.
    if (getType() < -31) {
      getName();
      return false;
    }

    final byte[] signature = getSignature();
    if (signature == null || signature.length == 0) {
      getName();
      return false;
    }
    final byte[] data = getData();
    if (data == null || data.length == 0) {
      getName();
      return false;
    }
    return true;
  }
}
