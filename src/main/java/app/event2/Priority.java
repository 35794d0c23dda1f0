/*
 * Ordinals follow declaration order: DEFAULT 0, VERY_LOW 1, HIGHEST 2.
 */
package app.event2;

public enum Priority {
  DEFAULT,
  VERY_LOW,
  HIGHEST,
}
