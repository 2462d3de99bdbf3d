/*
 * Holds a drawable state array and a pressed variant that adds android.R.attr.state_pressed at the
 * end, so {state_checkable} becomes {state_checkable, state_pressed}. PRESETS are shared
 * instances, and three of them are empty.
 */
package app.keyboard.view;

import java.util.Arrays;

public final class StateSet {

    public static final StateSet[] PRESETS = {
            new StateSet(android.R.attr.state_empty),
            new StateSet(),
            new StateSet(),
            new StateSet(android.R.attr.state_checkable),
            new StateSet(android.R.attr.state_checkable, android.R.attr.state_checked),
            new StateSet(android.R.attr.state_active),
            new StateSet()
    };

    public final int[] states;
    public final int[] pressedStates;

    public StateSet(int... states) {
        this.states = states;
        pressedStates = Arrays.copyOf(states, states.length + 1);
        pressedStates[states.length] = android.R.attr.state_pressed;
    }

}
