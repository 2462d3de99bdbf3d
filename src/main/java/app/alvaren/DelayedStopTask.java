package app.alvaren;

import android.os.Handler;

import java.util.TimerTask;

import app.sync.UiActionRunnable;

import logging.Logger;

public final class DelayedStopTask extends TimerTask {

    public final VoiceOwner owner;

    public DelayedStopTask(final VoiceOwner voiceOwner) {
        this.owner = voiceOwner;
    }

    @Override
    public final void run() {
        final VoiceOwner vo = owner;
        // Throws NullPointerException here, before anything is posted, when controller is null.
        vo.controller.getClass();
        Logger.log("c", "executing delayed operation with tag: delayStopListening");
        // Posts to the main looper so the follow-up work runs on the UI thread.
        new Handler(vo.context.getMainLooper()).post((new UiActionRunnable(18, this)));
        // Cancels itself so that a repeating schedule never runs it again.
        cancel();
    }

}
