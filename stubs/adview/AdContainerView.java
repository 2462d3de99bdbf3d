// Stand-in for the Mobile Ads SDK's base ad view: an empty view; its controller loads no ad.
package adview;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;

public class AdContainerView extends FrameLayout {
    public static final class Controller {
        public void load(AdRequest request) {
            // No ad network: nothing is loaded and the view stays empty.
        }
    }

    public final Controller controller = new Controller();
    public AdSize adSize;
    public String adUnitId;

    public AdContainerView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * No load or failure callback ever fires here, unlike the SDK's ad view, which reports one or
     * the other.
     */
    public void loadAd(AdRequest request) {
        controller.load(request);
    }

    public void destroy() {
        removeAllViews();
    }
}
