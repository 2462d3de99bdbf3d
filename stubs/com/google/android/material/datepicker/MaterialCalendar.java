// Stand-in for the Material MaterialCalendar (month drop-down toggle).
package com.google.android.material.datepicker;

public class MaterialCalendar {
    public void toggleVisibleSelector() {
    }
}
