// Stand-in for a folded library instance provider (javax.inject.Provider).
package androidx.lifecycle;

public class d0_2 {
    public Object get() {
        return null;
    }
}
