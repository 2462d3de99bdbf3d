// Stand-in for the Mobile Ads SDK's RequestConfiguration: the test device ids.
package requests;

import java.util.ArrayList;

public final class HistoryBackListener {
    public final ArrayList testDeviceIds;

    public HistoryBackListener(ArrayList testDeviceIds) {
        this.testDeviceIds = testDeviceIds;
    }
}
