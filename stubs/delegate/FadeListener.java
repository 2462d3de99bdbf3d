// Stand-in for the AppCompat action-mode fade listener.
package delegate;

public class FadeListener {
    public FadeListener(int kind, Object owner) {
    }
}
