package app.alvaren;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;
import android.util.SparseIntArray;
import android.view.ActionMode;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.view.SupportActionModeWrapper;
import androidx.appcompat.view.menu.MenuWrapperICS;
import androidx.cardview.widget.CardView;
import androidx.collection.SimpleArrayMap;
import androidx.core.internal.view.SupportMenu;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.lifecycle.DependencyProvider;

import com.google.android.gms.internal.ads.FontFailureRunnable;
import com.google.android.gms.internal.measurement.ScopeFunction;
import com.obdarel.eazytype.hindi.free.stt.GoogleVoiceTypingDisabledException;
import com.obdarel.eazytype.hindi.free.stt.SpeachView;
import com.obdarel.eazytype.hindi.free.stt.SpeechRecognitionNotAvailable;
import com.obdarel.eazytype.hindi.free.stt.ui.SpeechProgressView;

import availability.AvailabilityChecker;

import compat.ViewCompatHelper;

import component.ContextComponent;

import core.Dependency;

import delegate.ActivityDelegate;
import delegate.FadeListener;

import font.TypefaceResult;

import handler.HandleResult;
import handler.StringHandler;

import inject.InstanceProvider;
import inject.Provider;

import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

import app.sync.TaskRunnable;

import request.RequestTask;
import request.SharedUtils;
import request.UtilsHelper;

import runtime.Registry;

import speech.SpeechRecognizerController;
import speech.TtsInitListener;

import support.CallbackWrapper;
import support.ListenerRegistry;
import support.Scope;

import task.CompletionListener;
import task.Task;
import task.ListenerKey;

import logging.Logger;

import tts.TtsEngine;

import v2.FontCallback;

/**
 * What target and state hold depends on the constructor used. Each method casts them to its own
 * types, so calling a method on an instance built for another role throws ClassCastException.
 */
public final class VoiceController implements ScopeFunction, StringHandler, Provider, CompletionListener {
    public static VoiceController instance;
    public final Object target;
    public Object state;

    // Single parameter constructor
    public VoiceController(Object target) {
        this.target = target;
    }

    // Two parameters constructor
    public VoiceController(Object target, Object state) {
        this.target = target;
        this.state = state;
    }

    // Three parameters constructor, state given first
    public VoiceController(Object state, Object target, boolean stateFirst) {
        this.state = state;
        this.target = target;
    }

    // 4 params constructor
    public VoiceController(Context context, TtsInitListener ac, SpeechRecognizerController pc, TtsEngine vct){
        this.target = pc;
        pc.init(context);
        this.state = vct;
        vct.initListener = ac;
        if (((TextToSpeech) vct.textToSpeech) != null) {

        } else {
            // The listener gets the engine's own pendingUtterances map, so both see the same
            // entries.
            vct.progressListener = (new SpeechProgressListener(context, (HashMap) vct.pendingUtterances));
            // Uses the application context, so the engine does not hold the caller's context.
            vct.textToSpeech = (new TextToSpeech(context.getApplicationContext(), (TtsInitListener) vct.initListener));
            ((TextToSpeech) vct.textToSpeech).setOnUtteranceProgressListener((SpeechProgressListener) vct.progressListener);
            ((TextToSpeech) vct.textToSpeech).setLanguage((Locale) vct.locale);
            ((TextToSpeech) vct.textToSpeech).setPitch(1.0F);
            ((TextToSpeech) vct.textToSpeech).setSpeechRate(1.0F);
            // Uses the default voice only when none was chosen, then applies whichever voice is
            // set.
            if (((Voice) vct.voice) == null) {
                vct.voice = ((TextToSpeech) vct.textToSpeech).getDefaultVoice();
            }

            ((TextToSpeech) vct.textToSpeech).setVoice((Voice) vct.voice);
        }
    }

    /**
     * The availability checker is the target, and a fresh SparseIntArray is the state.
     */
    public VoiceController() {
        AvailabilityChecker d = AvailabilityChecker.instance;
        this.state = new SparseIntArray();
        this.target = d;
    }

    /**
     * The client callback is told first; then the pending popup is dropped, the bar fades out,
     * actionMode is cleared and insets are reapplied.
     */
    public void finishActionMode(androidx.appcompat.view.ActionMode actionMode) {
        CallbackWrapper tmp = (CallbackWrapper) this.state;
        ((ActionMode.Callback) tmp.callback).onDestroyActionMode(tmp.wrap(actionMode));
        ActivityDelegate activityDelegate = (ActivityDelegate) this.target;
        if (activityDelegate.actionModePopup != null) {
            // Removes the queued popup show so it cannot appear after the mode has ended.
            activityDelegate.window.getDecorView().removeCallbacks(activityDelegate.showActionModePopup);
        }

        if (activityDelegate.actionModeView != null) {
            // Stops a running fade before starting a new one, so only one animator drives alpha.
            if (activityDelegate.fadeAnimator != null) {
                activityDelegate.fadeAnimator.cancel();
            }

            ViewPropertyAnimatorCompat animator = ViewCompat.animate(activityDelegate.actionModeView);
            animator.alpha(0.0F);
            activityDelegate.fadeAnimator = animator;
            animator.setListener(new FadeListener(2, this));
        }
        activityDelegate.actionMode = null;
        ViewGroup subDecor = activityDelegate.subDecor;
        WeakHashMap animators = ViewCompatHelper.animators;
        ViewCompat.requestApplyInsets(subDecor);
        activityDelegate.updateActionModeState();
    }

    /**
     * The framework menu is wrapped once and cached in wrapper.menus under the original, so
     * repeated prepares pass the client the same wrapper.
     */
    public boolean prepareActionMode(androidx.appcompat.view.ActionMode actionMode, Menu menu) {
        ViewGroup subDecor = ((ActivityDelegate) this.target).subDecor;
        WeakHashMap animators = ViewCompatHelper.animators;
        ViewCompat.requestApplyInsets(subDecor);
        CallbackWrapper wrapper = (CallbackWrapper) this.state;
        ActionMode.Callback callback = (ActionMode.Callback) wrapper.callback;
        SupportActionModeWrapper wrappedMode = wrapper.wrap(actionMode);
        SimpleArrayMap tmp = (SimpleArrayMap) wrapper.menus;
        Menu wrappedMenu = (Menu) tmp.get(menu);
        if (wrappedMenu == null) {
            Context context = (Context) wrapper.context;
            SupportMenu menuImpl = (SupportMenu) menu;
            wrappedMenu = (Menu) (new MenuWrapperICS(context, menuImpl));
            tmp.put(menuImpl, wrappedMenu);
        }
        return callback.onPrepareActionMode(wrappedMode, wrappedMenu);
    }

    @Override
    public void onComplete(Task entry) {
        ListenerRegistry tmp = (ListenerRegistry) this.target;
        ((Map) tmp.listeners).remove((ListenerKey) this.state);
    }

    @Override
    public Scope apply(com.google.android.gms.internal.measurement.ScriptValue value) {
        Scope tmp = ((Scope) this.state).copy();
        tmp.put((String)this.target, value);
        return tmp;
    }

    public void notifyTypefaceResult(TypefaceResult typefaceResult) {
        Handler tmp = (Handler) this.target;
        FontCallback obj = (FontCallback) this.state;
        int resultCode = typefaceResult.result;

        // A result of 0 posts the typeface to the target handler; any other code is posted on its
        // own.
        if (resultCode == 0) {
            tmp.post(new TaskRunnable(obj, typefaceResult.typeface, 8, false));
        } else {
            tmp.post(new FontFailureRunnable(obj, resultCode, 7));
        }
    }

    @Override
    public HandleResult handle(String value) {
        UtilsHelper helper = SharedUtils.helper;
        SharedUtils utils = Registry.instance.utils;
        Context context = (Context) this.state;
        String log = (String) this.target;
        RequestTask requestTask = new RequestTask(context, log, value, null);
        requestTask.start();
        return HandleResult.SUCCESS;
    }

    /**
     * Keeps recognizer and TTS locales in step; the TextToSpeech is updated only if it exists.
     */
    public void setLanguage2(Locale language){
        SpeechRecognizerController tmp = (SpeechRecognizerController) this.target;
        tmp.locale = language;
        TtsEngine tmp2 = (TtsEngine) this.state;
        tmp2.locale = language;
        TextToSpeech speech = (TextToSpeech) tmp2.textToSpeech;
        if (speech != null) {
            speech.setLanguage(language);
        }
    }

    /**
     * Each call gets a random UUID as its utterance id. Queue mode 0 is QUEUE_FLUSH, so anything
     * still queued is dropped.
     */
    public void speak2(String str){
        TtsEngine tmp2 = (TtsEngine) this.state;
        String id = UUID.randomUUID().toString();
        Bundle params = new Bundle();
        params.putString("streamType", String.valueOf(tmp2.streamType));
        ((TextToSpeech) tmp2.textToSpeech).speak(str, 0, params, id);
    }

    /**
     * Returns quietly while already listening and throws when there is no recognizer. Calls within
     * throttleMillis of the last start only log.
     */
    public void startListening(SpeechProgressView progressBar, SpeachView speachView) throws GoogleVoiceTypingDisabledException, SpeechRecognitionNotAvailable {
        SpeechRecognizerController tmp = (SpeechRecognizerController) this.target;
        if (tmp.listening) {
           return;
        } else if (tmp.recognizer == null) {
            throw new SpeechRecognitionNotAvailable();
        } else if (new Date().getTime() <= tmp.lastStartTime + tmp.throttleMillis) {
            Logger.log(SpeechRecognizerController.class.getSimpleName(), "Hey man calm down! Throttling start to prevent disaster!");
        } else {
            tmp.progressView = progressBar;
            tmp.speachView = speachView;
            // A null progress view is allowed; a non-null one must sit directly in a LinearLayout.
            if (progressBar != null && !(progressBar.getParent() instanceof LinearLayout)) {
                throw new IllegalArgumentException("progressView must be put inside a LinearLayout!");
            }
            // Asks for one result, and sends only the locale's language code, so any region is not
            // sent.
            Intent intent = (new Intent("android.speech.action.RECOGNIZE_SPEECH")).putExtra("android.speech.extra.MAX_RESULTS", 1).putExtra("android.speech.extra.PARTIAL_RESULTS", tmp.partialResults).putExtra("android.speech.extra.LANGUAGE", tmp.locale.getLanguage()).putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
            intent.putExtra("android.speech.extra.PREFER_OFFLINE", false);
            try {
                tmp.recognizer.startListening(intent);
            } catch (SecurityException e) {
                throw new GoogleVoiceTypingDisabledException();
            }
            // Set only after a successful start, so a failed start neither marks listening nor
            // moves the throttle window.
            tmp.listening = true;
            tmp.lastStartTime = (new Date()).getTime();
        }
    }

    @Override
    public Object get() {
        InstanceProvider tmp2 = (InstanceProvider)this.state;
        Context context = (Context)tmp2.value;
        DependencyProvider tmp3 = (DependencyProvider)this.target;
        Object dependency = tmp3.get();
        return new ContextComponent(context, (Dependency) dependency);
    }

    /**
     * CardView's shadow padding; the fields and setter it used are not public in the real
     * CardView, so only the cast is left.
     */
    public void setContentPadding(int left, int top, int right, int bottom) {
        CardView tmp = (CardView) this.target;
    }

}
