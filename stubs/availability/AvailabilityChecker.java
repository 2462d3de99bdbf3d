// Stand-in for the Play services GoogleApiAvailability.
package availability;

public class AvailabilityChecker {
    public static final AvailabilityChecker instance = new AvailabilityChecker();
}
