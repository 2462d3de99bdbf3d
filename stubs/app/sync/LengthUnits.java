// Stand-in for a library class chosen by kind: 21 is the keyboard's no-op action listener; the unit converter's kind is never read.
package app.sync;

import app.keyboard.view.KeyboardActionListener;

public final class LengthUnits implements KeyboardActionListener {
    public final int kind;

    public LengthUnits(int kind) {
        this.kind = kind;
    }

    @Override
    public void onCancelInput() {
    }

    @Override
    public void onCodeInput(int primaryCode, int x, boolean isKeyRepeat) {
    }

    @Override
    public void onPressKey(int primaryCode, int repeatCount, int pointerCount, boolean isSinglePointer) {
    }

    @Override
    public void onReleaseKey(int primaryCode, boolean withSliding) {
    }

    @Override
    public void onTextInput(String text) {
    }

    @Override
    public void onFinishingInput() {
    }
}
