// Stand-in for the Play services measurement utilities (service version).
package app.sync;

public class ServiceUtils {
    public int getServiceVersion() {
        return 0;
    }
}
