// Stand-in for the billing library's bundled immutable list type (shrunk name): an empty, unmodifiable list.
package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;

public final class z_2 extends AbstractList<Object> {
    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Index: " + index);
    }

    @Override
    public int size() {
        return 0;
    }
}
