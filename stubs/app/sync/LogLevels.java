// Stand-in for the Play services measurement log (debug, warning and error writers).
package app.sync;

import com.google.android.gms.internal.ads.LogWriter;

public class LogLevels {
    public final LogWriter debug = new LogWriter();
    public final LogWriter warning = new LogWriter();
    public final LogWriter error = new LogWriter();
}
