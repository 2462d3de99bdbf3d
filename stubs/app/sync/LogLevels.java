// Stand-in for the Play services measurement log (debug, warning and error writers).
package app.sync;

import com.google.android.gms.internal.ads.hn;

public class LogLevels {
    public final hn debug = new hn();
    public final hn warning = new hn();
    public final hn error = new hn();
}
