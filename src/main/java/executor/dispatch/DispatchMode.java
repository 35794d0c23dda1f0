/*
 * Lists eight named dispatch modes; the enum has no fields or behavior of its own.
 */
package executor.dispatch;

public enum DispatchMode {
  SERIAL,
  BG,
  IO,
  SHORT_IO,
  LONG_IO,
  COMPUTATION,
  IMMEDIATE,
  NEW_THREAD,
}
