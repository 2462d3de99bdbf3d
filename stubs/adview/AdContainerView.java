// Stand-in for the Mobile Ads SDK's base ad view: an empty view; its controller loads no ad.
package adview;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;

public class AdContainerView extends FrameLayout {
    public static final class Controller {
        public void load(AdRequest request) {
            // No ad network: nothing is loaded and the view stays empty.
        }
    }

    public final Controller controller = new Controller();

    public AdContainerView(Context context) {
        super(context);
    }

    public void loadAd(AdRequest request) {
        controller.load(request);
    }

    public void destroy() {
        removeAllViews();
    }
}
