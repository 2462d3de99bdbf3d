// Stand-in for the Play services measurement trigger URI registrar.
package app.sync;

public class TriggerRegistrar {
    public boolean retryPending;

    public void retryRegistration() {
    }
}
