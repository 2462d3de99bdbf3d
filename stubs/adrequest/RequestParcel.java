// Stand-in for the Mobile Ads SDK's parcelled request.
package adrequest;

import android.content.Context;

public final class RequestParcel {
    public final RequestData data;

    RequestParcel(RequestData data) {
        this.data = data;
    }

    public static RequestParcel from(Context context, RequestData data) {
        return new RequestParcel(data);
    }
}
