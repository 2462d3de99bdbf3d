// Stand-in for androidx.tracing.Trace.
package tracing;

import java.lang.reflect.Method;

public final class TraceUtil {
    public static Method asyncTraceEndMethod;
    public static long traceTag;

    public static String truncatedLabel(String label) {
        // Returned unchanged in this stub; androidx.tracing cuts labels longer than 127
        // characters.
        return label;
    }

    public static void handleError(String method, Exception error) {
    }
}
