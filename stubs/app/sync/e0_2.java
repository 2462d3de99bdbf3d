// Stand-in for a folded class chosen by kind: 15 is Play billing's default SubscriptionUpdateParams builder.
package app.sync;

public final class e0_2 {
    public final int kind;

    public e0_2(int kind) {
        this.kind = kind;
    }
}
