// Stand-in for a library instance provider (javax.inject.Provider).
package androidx.lifecycle;

public class DependencyProvider {
    /**
     * Always null, where a Provider supplies an instance.
     */
    public Object get() {
        return null;
    }
}
