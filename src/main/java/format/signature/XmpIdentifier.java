/*
 * A SignatureIdentifier with fixed type code -31, a fixed name and a constant signature, storing
 * whichever data bytes a caller sets.
 */
package format.signature;

import app.media4.XmpFileEditor;

public final class XmpIdentifier extends SignatureIdentifier {

  public static final byte[] EMPTY = "".getBytes(XmpFileEditor.CHARSET);

  public byte[] data = null;

  @Override
  public void setData(final byte[] data) {
    this.data = data;
  }

  @Override
  public byte[] getData() {
    return data;
  }

  @Override
  public byte[] getSignature() {
    return EMPTY;
  }

  @Override
  public byte getType() {
    // -31 is the lowest type isValid accepts, because only values below -31 fail.
    return -31;
  }

  @Override
  public String getName() {
    return "XmpIdentifier";
  }
}
