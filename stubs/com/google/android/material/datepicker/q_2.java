// Stand-in for the Material MaterialCalendar (month drop-down toggle).
package com.google.android.material.datepicker;

public class q_2 {
    public void H() {
    }
}
