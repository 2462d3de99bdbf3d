// Stand-in for Play Billing's BillingFlowParams.Builder under its shrunk name: z is the product
// list, A the subscription-update parameters (unused by the stand-in), f() builds.
package f3;

import java.util.ArrayList;

public final class r_2 {
    public ArrayList z;
    public Object A;

    public r_2(int kind, boolean unused) {
    }

    public t3.d_2 f() {
        return new t3.d_2(z);
    }
}
