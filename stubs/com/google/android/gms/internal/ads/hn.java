// Stand-in for the Play services measurement log-level writer.
package com.google.android.gms.internal.ads;

public class hn {
    public void f(Object value, String message) {
    }

    public void g(String message) {
    }
}
