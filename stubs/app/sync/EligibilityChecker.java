// Stand-in for the Play services measurement trigger eligibility check.
package app.sync;

public class EligibilityChecker {
    public void checkOnWorkerThread() {
    }

    public long eligibilityStatus() {
        return 0L;
    }
}
