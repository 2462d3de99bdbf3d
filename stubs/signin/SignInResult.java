// Stand-in for the Play services SignInResponse.
package signin;

import common.AccountResponse;
import status.ResultStatus;

public class SignInResult {
    public ResultStatus status;
    public AccountResponse response;
}
