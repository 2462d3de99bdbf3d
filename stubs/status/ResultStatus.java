// Stand-in for the Play services ConnectionResult.
package status;

public class ResultStatus {
    public final int code;

    public ResultStatus(int code) {
        this.code = code;
    }
}
