// Stand-in for the Material BottomSheetBehavior.
package com.google.android.material.bottomsheet;

import app.drag.DragHelper;

public class BottomSheetBehavior {
    public DragHelper M;
    public int L;

    public void D(int state) {
    }
}
