// Stand-in for a Play services Bundle relay.
package bundle;

public class BundleForwarder {
    public BundleReceiver delegate;
}
