// Stand-in for a Mobile Ads utility helper.
package request;

public class UtilsHelper {
}
