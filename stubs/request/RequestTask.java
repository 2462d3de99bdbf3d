// Stand-in for a Mobile Ads URL ping thread.
package request;

import android.content.Context;

public class RequestTask extends Thread {
    public RequestTask(Context context, String userAgent, String url, Object listener) {
    }
}
