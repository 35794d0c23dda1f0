package app.event2;

/**
 * Declaration order fixes ordinal() and compareTo, so reordering changes both.
 */
public enum Priority2 {
  DEFAULT,
  VERY_LOW,
  HIGHEST,
}
