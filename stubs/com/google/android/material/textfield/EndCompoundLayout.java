// Stand-in for the Material TextInputLayout end-icon layout.
package com.google.android.material.textfield;

import android.view.View;

public class EndCompoundLayout {
    public View endIconView;
}
