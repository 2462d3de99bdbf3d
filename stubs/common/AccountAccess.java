// Stand-in for the Play services IAccountAccessor.
package common;

import android.os.IInterface;

public interface AccountAccess extends IInterface {
}
