// Stand-in for a library enum whose switch map EnumSwitchMap holds.
package app.sync;

public enum Mode {
    ONE, TWO, THREE, FOUR
}
