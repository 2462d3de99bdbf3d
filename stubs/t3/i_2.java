// Stand-in for Play Billing's ProductDetails under its shrunk name: a() is the one-time offer, h the subscription offers.
package t3;

import java.util.List;

public class i_2 {
    public g_2 oneTimeOffer;
    public List h;

    public g_2 a() {
        return oneTimeOffer;
    }
}
