// Stand-in for a Play services Bundle receiver.
package bundle;

import android.os.Bundle;

public interface BundleReceiver {
    void deliver(Bundle bundle);
}
