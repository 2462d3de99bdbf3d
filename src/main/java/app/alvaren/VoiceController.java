/*
 * Holds two untyped slots, target and state, and each method casts them to the types it needs. An
 * instance therefore works only with the methods whose casts match the objects it was built with;
 * a wrong pairing fails with ClassCastException at call time. The four-argument constructor pairs
 * a speech recognizer controller with a text-to-speech engine, which setLocale, say and
 * startListening then use. The other methods serve separate roles: action mode callbacks, removing
 * a registry listener, copying a scope, posting font results, starting a request and providing a
 * component.
 */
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

public final class VoiceController implements ScopeFunction, StringHandler, Provider, CompletionListener {
    public static VoiceController instance;
    /**
     * The primary collaborator; its type depends on the constructor used and the methods called.
     */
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
    public VoiceController(Context context, TtsInitListener initListener, SpeechRecognizerController controller, TtsEngine ttsEngine){
        // The controller is initialised before the engine is touched, so the recognizer is set up
        // even when text-to-speech already exists.
        this.target = controller;
        controller.init(context);
        this.state = ttsEngine;
        // The init listener is stored every time, but it reaches only a newly built TextToSpeech;
        // an existing engine keeps the listener it was created with.
        ttsEngine.initListener = initListener;
        // An engine that already exists is reused as is, and the settings below apply only to a
        // fresh one.
        if (((TextToSpeech) ttsEngine.textToSpeech) != null) {

        } else {
            // The progress listener shares the engine's pending-utterances map, so its callbacks
            // see entries added there.
            ttsEngine.progressListener = (new SpeechProgressListener(context, (HashMap) ttsEngine.pendingUtterances));
            // The engine is built on the application context, not on the context passed in.
            ttsEngine.textToSpeech = (new TextToSpeech(context.getApplicationContext(), (TtsInitListener) ttsEngine.initListener));
            ((TextToSpeech) ttsEngine.textToSpeech).setOnUtteranceProgressListener((SpeechProgressListener) ttsEngine.progressListener);
            ((TextToSpeech) ttsEngine.textToSpeech).setLanguage((Locale) ttsEngine.locale);
            ((TextToSpeech) ttsEngine.textToSpeech).setPitch(1.0F);
            ((TextToSpeech) ttsEngine.textToSpeech).setSpeechRate(1.0F);
            // When no voice was chosen earlier, the engine's default voice is taken; setVoice runs
            // in both cases.
            if (((Voice) ttsEngine.voice) == null) {
                ttsEngine.voice = ((TextToSpeech) ttsEngine.textToSpeech).getDefaultVoice();
            }

            ((TextToSpeech) ttsEngine.textToSpeech).setVoice((Voice) ttsEngine.voice);
        }
    }

    /**
     * Pairs the AvailabilityChecker singleton with a new, empty SparseIntArray.
     */
    public VoiceController() {
        AvailabilityChecker checker = AvailabilityChecker.instance;
        this.state = new SparseIntArray();
        this.target = checker;
    }

    /**
     * Ends an action mode in a fixed order. The wrapped callback's onDestroyActionMode runs first.
     * The delegate then drops any pending popup show, fades the mode view to transparent, clears
     * its action mode and requests insets again.
     */
    public void finishActionMode(androidx.appcompat.view.ActionMode actionMode) {
        CallbackWrapper wrapper = (CallbackWrapper) this.state;
        ((ActionMode.Callback) wrapper.callback).onDestroyActionMode(wrapper.getActionModeWrapper(actionMode));
        ActivityDelegate activityDelegate = (ActivityDelegate) this.target;
        if (activityDelegate.actionModePopup != null) {
            // Removing the pending show callback keeps the popup from appearing after the mode has
            // ended.
            activityDelegate.window.getDecorView().removeCallbacks(activityDelegate.showActionModePopup);
        }

        if (activityDelegate.actionModeView != null) {
            // A running fade is cancelled first so two animators don't act on the view's alpha at
            // once.
            if (activityDelegate.fadeAnimator != null) {
                activityDelegate.fadeAnimator.cancel();
            }

            ViewPropertyAnimatorCompat animator = ViewCompat.animate(activityDelegate.actionModeView);
            animator.alpha(0.0F);
            activityDelegate.fadeAnimator = animator;
            animator.setListener(new FadeListener(2, this));
        }
        // Cleared before the insets request and updateActionModeState, so both run with no action
        // mode stored.
        activityDelegate.actionMode = null;
        ViewGroup subDecor = activityDelegate.subDecor;
        WeakHashMap animators = ViewCompatHelper.animators;
        ViewCompat.requestApplyInsets(subDecor);
        activityDelegate.updateActionModeState();
    }

    /**
     * Requests insets, then forwards to the wrapped callback's onPrepareActionMode with the mode
     * and menu wrapped as platform types, returning the callback's answer.
     */
    public boolean prepareActionMode(androidx.appcompat.view.ActionMode actionMode, Menu menu) {
        ViewGroup subDecor = ((ActivityDelegate) this.target).subDecor;
        WeakHashMap animators = ViewCompatHelper.animators;
        ViewCompat.requestApplyInsets(subDecor);
        CallbackWrapper wrapper = (CallbackWrapper) this.state;
        ActionMode.Callback callback = (ActionMode.Callback) wrapper.callback;
        SupportActionModeWrapper wrappedMode = wrapper.getActionModeWrapper(actionMode);
        SimpleArrayMap menus = (SimpleArrayMap) wrapper.menus;
        // Wrapped menus are cached in the menus map keyed by the support menu, so repeated
        // prepares reuse one MenuWrapperICS per menu.
        Menu wrappedMenu = (Menu) menus.get(menu);
        if (wrappedMenu == null) {
            Context context = (Context) wrapper.context;
            // The menu must be a SupportMenu, or this cast throws.
            SupportMenu supportMenu = (SupportMenu) menu;
            wrappedMenu = (Menu) (new MenuWrapperICS(context, supportMenu));
            menus.put(supportMenu, wrappedMenu);
        }
        return callback.onPrepareActionMode(wrappedMode, wrappedMenu);
    }

    /**
     * Removes the entry stored under the key in state from the registry's listener map; the
     * finished task itself is not read.
     */
    @Override
    public void onComplete(Task entry) {
        ListenerRegistry registry = (ListenerRegistry) this.target;
        ((Map) registry.listeners).remove((ListenerKey) this.state);
    }

    /**
     * The value is put into a copy of the state scope under the name held in target, not into the
     * state scope itself.
     */
    @Override
    public Scope apply(com.google.android.gms.internal.measurement.ScriptValue value) {
        Scope scope = ((Scope) this.state).copy();
        scope.put((String)this.target, value);
        return scope;
    }

    /**
     * Posts the font result to the handler in target, so the callback runs on that handler's
     * thread. Result code 0 counts as success and carries the typeface; any other code is passed
     * on as the failure.
     */
    public void notifyTypefaceResult(TypefaceResult typefaceResult) {
        Handler handler = (Handler) this.target;
        FontCallback callback = (FontCallback) this.state;
        int resultCode = typefaceResult.result;

        if (resultCode == 0) {
            handler.post(new TaskRunnable(callback, typefaceResult.typeface, 8, false));
        } else {
            handler.post(new FontFailureRunnable(callback, resultCode, 7));
        }
    }

    @Override
    public HandleResult handle(String url) {
        UtilsHelper helper = SharedUtils.helper;
        SharedUtils utils = Registry.instance.utils;
        Context context = (Context) this.state;
        String userAgent = (String) this.target;
        // The context comes from state and the user agent string from target.
        RequestTask requestTask = new RequestTask(context, userAgent, url, null);
        requestTask.start();
        // SUCCESS is returned as soon as the request is started, without waiting for it to finish.
        return HandleResult.SUCCESS;
    }

    /**
     * Sets the locale on both the recognizer controller and the engine. A live TextToSpeech
     * changes language at once; otherwise the stored locale is applied when the four-argument
     * constructor builds one.
     */
    public void setLocale(Locale locale){
        SpeechRecognizerController controller = (SpeechRecognizerController) this.target;
        controller.locale = locale;
        TtsEngine ttsEngine = (TtsEngine) this.state;
        ttsEngine.locale = locale;
        TextToSpeech textToSpeech = (TextToSpeech) ttsEngine.textToSpeech;
        if (textToSpeech != null) {
            textToSpeech.setLanguage(locale);
        }
    }

    public void say(String text){
        TtsEngine ttsEngine = (TtsEngine) this.state;
        // A fresh random UUID serves as the utterance id, and the engine's stream type goes in as
        // a string under "streamType".
        String id = UUID.randomUUID().toString();
        Bundle params = new Bundle();
        params.putString("streamType", String.valueOf(ttsEngine.streamType));
        ((TextToSpeech) ttsEngine.textToSpeech).speak(text, 0, params, id);
    }

    /**
     * Starts at most one recognition session, with four outcomes. A running session returns at
     * once, and a missing recognizer throws SpeechRecognitionNotAvailable. A start within
     * throttleMillis of the last one is only logged, and any other call sends the intent.
     */
    public void startListening(SpeechProgressView progressBar, SpeachView speachView) throws GoogleVoiceTypingDisabledException, SpeechRecognitionNotAvailable {
        SpeechRecognizerController controller = (SpeechRecognizerController) this.target;
        if (controller.listening) {
           return;
        } else if (controller.recognizer == null) {
            throw new SpeechRecognitionNotAvailable();
        } else if (new Date().getTime() <= controller.lastStartTime + controller.throttleMillis) {
            Logger.log(SpeechRecognizerController.class.getSimpleName(), "Hey man calm down! Throttling start to prevent disaster!");
        } else {
            // Both views are stored before the parent check below and stay stored if that check
            // throws.
            controller.progressView = progressBar;
            controller.speachView = speachView;
            if (progressBar != null && !(progressBar.getParent() instanceof LinearLayout)) {
                throw new IllegalArgumentException("progressView must be put inside a LinearLayout!");
            }
            // Asks for one result from the free-form model, in the locale's language code alone,
            // with partial results per the controller's flag.
            Intent intent = (new Intent("android.speech.action.RECOGNIZE_SPEECH")).putExtra("android.speech.extra.MAX_RESULTS", 1).putExtra("android.speech.extra.PARTIAL_RESULTS", controller.partialResults).putExtra("android.speech.extra.LANGUAGE", controller.locale.getLanguage()).putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
            intent.putExtra("android.speech.extra.PREFER_OFFLINE", false);
            try {
                controller.recognizer.startListening(intent);
            } catch (SecurityException e) {
                // A SecurityException from the recognizer is reported as
                // GoogleVoiceTypingDisabledException.
                throw new GoogleVoiceTypingDisabledException();
            }
            // Set only after a start that did not throw, so a failed start neither blocks nor
            // throttles the next call.
            controller.listening = true;
            controller.lastStartTime = (new Date()).getTime();
        }
    }

    /**
     * Pairs the context held by the InstanceProvider in state with the result of the factory in
     * target; the factory is called on every get.
     */
    @Override
    public Object get() {
        InstanceProvider provider = (InstanceProvider)this.state;
        Context context = (Context)provider.value;
        DependencyProvider factory = (DependencyProvider)this.target;
        Object dependency = factory.get();
        return new ContextComponent(context, (Dependency) dependency);
    }

    /**
     * CardView's shadow padding; the fields and setter it used are not public in the real
     * CardView, so only the cast is left.
     */
    public void setShadowPadding(int left, int top, int right, int bottom) {
        // A target that is not a CardView throws ClassCastException here, and the padding values
        // are not used.
        CardView cardView = (CardView) this.target;
    }

}
