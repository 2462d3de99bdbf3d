// Stand-in for the Play services measurement log-level writer.
package com.google.android.gms.internal.ads;

public class LogWriter {
    /**
     * Writes nothing, unlike the measurement logger.
     */
    public void log(Object value, String message) {
    }

    public void log(String message) {
    }
}
