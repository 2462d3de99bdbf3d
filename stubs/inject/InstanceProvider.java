// Stand-in for a dagger InstanceFactory.
package inject;

public class InstanceProvider {
    public Object value;
}
