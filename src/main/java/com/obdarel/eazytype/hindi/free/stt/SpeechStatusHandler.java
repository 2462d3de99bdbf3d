/*
 * Status text reaches the voice panel as a Message whose obj is a String; because the handler is
 * bound to the main looper, any thread may send it and the view is only touched on the main
 * thread.
 */
package com.obdarel.eazytype.hindi.free.stt;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;


/**
 * The voice panel's status handler: shows each message's text in the panel's instruction line,
 * on the main thread.
 */
public final class SpeechStatusHandler extends Handler {
    public final SpeachView speachView;

    public SpeechStatusHandler(SpeachView speachView) {
        super(Looper.getMainLooper());
        this.speachView = speachView;
    }

    @Override
    public void handleMessage(Message msg) {
        // obj must be a String; any other type throws ClassCastException here.
        speachView.tapToSpeakText.setText((String) msg.obj);
    }
}
