// Stand-in for Play Billing's BillingFlowParams under its shrunk name: the products to buy.
package t3;

import java.util.ArrayList;

public final class d_2 {
    public final ArrayList productDetailsParamsList;

    public d_2(ArrayList productDetailsParamsList) {
        this.productDetailsParamsList = productDetailsParamsList;
    }
}
