// Stand-in for the Material TextInputLayout.
package com.google.android.material.textfield;

public class TextInputLayout {
    public EndCompoundLayout endLayout;
}
