// Stand-in for the User Messaging Platform's lazy provider: a_4() gives the held object.
package j7;

public final class i0_2 {
    private final Object value;

    public i0_2(Object value) {
        this.value = value;
    }

    public Object a_4() {
        return value;
    }
}
