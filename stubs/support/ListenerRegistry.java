// Stand-in for a Play services listener registry.
package support;

public class ListenerRegistry {
    public Object listeners;
}
