// Stand-in for the Mobile Ads version info parcel.
package g6;

public class VersionInfo {
}
