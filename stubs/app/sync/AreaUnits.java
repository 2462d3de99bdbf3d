// Stand-in for a library class chosen by kind; the unit converters' kinds are never read.
package app.sync;

public final class AreaUnits {
    public final int kind;

    public AreaUnits(int kind) {
        this.kind = kind;
    }
}
