// Stand-in for the Play services measurement feature flags.
package app.sync;

public final class FeatureFlags {
    public static final String RESUME_CHECK = "resume_check";
    public static final String TRIGGER_URI_RETRY = "trigger_uri_retry";
    public static final String CONNECTION_CODE_CHECK = "connection_code_check";
}
