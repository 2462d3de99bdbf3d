// Stand-in for Mobile Ads shared utilities.
package request;

public class SharedUtils {
    public static UtilsHelper helper;
}
