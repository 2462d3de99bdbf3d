// Stand-in for the Play services measurement engagement timer callback.
package app.sync;

import com.google.android.gms.internal.ads.EngagementTimer;

public class TimerCallback extends DelayedAction {
    public TimerCallback(EngagementTimer timer, SyncService service, int kind) {
    }
}
