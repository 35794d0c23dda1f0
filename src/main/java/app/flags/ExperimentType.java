/*
 * Two flag kinds, EXP and SWITCH, with no attached data.
 */
package app.flags;

public enum ExperimentType {
    EXP,
    SWITCH,
}
