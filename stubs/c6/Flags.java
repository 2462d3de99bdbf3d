// Stand-in for the Mobile Ads flag registry.
package c6;

import com.google.android.gms.internal.ads.ng;

public class Flags {
    public Object get(ng flag) {
        return null;
    }
}
