/*
 * Lets the shift state machine read the current layout and ask the controller to load a layout by
 * element id or switch between letters, manual shift and the two shift-lock states.
 */
package engine;

import app.keyboard.view.Keyboard;

/** What the shift machine asks of the keyboard controller: the current layout and the switches. */
public interface SwitchActions {
    Keyboard getCurrentKeyboard();

    void loadKeyboard(int elementId);

    void switchToLetters();

    void switchToManualShifted();

    void switchToShiftLocked();

    void switchToShiftLockShifted();
}
