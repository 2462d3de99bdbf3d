// Stand-in for a folded class chosen by kind: 15 is Play billing's PendingPurchasesParams; the unit converter's kind is never read.
package app.sync;

public final class TemperatureUnits {
    public final int kind;

    public TemperatureUnits(int kind) {
        this.kind = kind;
    }
}
