// Stand-in for the Material BottomSheetBehavior.
package com.google.android.material.bottomsheet;

import app.drag.DragHelper;

public class BottomSheetBehavior {
    public DragHelper viewDragHelper;
    public int state;

    /**
     * Unlike Material, this stores no state.
     */
    public void setStateInternal(int state) {
    }
}
