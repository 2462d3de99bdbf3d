// Stand-in for the Material SwipeDismissBehavior.
package com.google.android.material.behavior;

import drag.DragHelper;

public class SwipeDismissBehavior {
    public DragHelper viewDragHelper;
}
