// Stand-in for the Play services ResolveAccountResponse.
package common;

import android.os.IBinder;

import status.ResultStatus;

public class AccountResponse {
    public ResultStatus status;
    public IBinder binder;
}
