/*
 * Two-value enum that pairs each constant with a fixed integer id.
 */
package app.typography;

public enum NumberSystem {
  System(0),
  Number(1);

  private final int id;

  NumberSystem(final int id) {
    this.id = id;
  }

  @SuppressWarnings("unused")
  public int getId() {
    return this.id;
  }
}
