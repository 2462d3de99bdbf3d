/*
 * Callback interface for key events: presses and releases, single code points, committed text,
 * cancelled input and finishing input. emptyListener is a shared LengthUnits instance.
 */
package app.keyboard.view;

import app.sync.LengthUnits;

public interface KeyboardActionListener {

    KeyboardActionListener emptyListener = new LengthUnits(21);

    void onCancelInput();

    void onCodeInput(int primaryCode, int x, boolean isKeyRepeat);

    void onPressKey(int primaryCode, int repeatCount, int pointerCount, boolean isSinglePointer);

    void onReleaseKey(int primaryCode, boolean withSliding);

    void onTextInput(String text);

    void onFinishingInput();

}
