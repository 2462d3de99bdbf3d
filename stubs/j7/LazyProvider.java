// Stand-in for the User Messaging Platform's lazy provider: get() gives the held object.
package j7;

public final class LazyProvider {
    private final Object value;

    public LazyProvider(Object value) {
        this.value = value;
    }

    public Object get() {
        return value;
    }
}
