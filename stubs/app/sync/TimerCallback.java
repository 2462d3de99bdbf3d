// Stand-in for the Play services measurement engagement timer callback.
package app.sync;

import com.google.android.gms.internal.ads.o3_2;

public class TimerCallback extends DelayedAction {
    public TimerCallback(o3_2 timer, SyncService service, int kind) {
    }
}
