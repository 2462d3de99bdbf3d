// Stand-in for the Mobile Ads SDK's holder of a pending banner request.
package adview;

import com.google.android.gms.ads.AdRequest;

public final class RequestHolder {
    public AdRequest request;
}
