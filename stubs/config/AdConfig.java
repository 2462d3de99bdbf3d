// Stand-in for the Mobile Ads SDK's banner AdView: an empty view that loads no ad.
package config;

import android.content.Context;

import adview.AdContainerView;

public final class AdConfig extends AdContainerView {
    public AdConfig(Context context) {
        super(context);
    }
}
