// Stand-in for the Mobile Ads client singletons (flag registry holder).
package c6;

public class ClientSingletons {
    public static final ClientSingletons instance = new ClientSingletons();
    public final Flags flags = new Flags();
}
