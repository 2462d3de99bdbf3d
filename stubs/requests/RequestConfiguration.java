// Stand-in for the Mobile Ads SDK's RequestConfiguration: the test device ids.
package requests;

import java.util.ArrayList;

public final class RequestConfiguration {
    public final ArrayList testDeviceIds;

    public RequestConfiguration(ArrayList testDeviceIds) {
        this.testDeviceIds = testDeviceIds;
    }
}
