/*
 * Runs one of many unrelated UI and service actions from a single Runnable, chosen by caseId when
 * it executes, with payload holding the object that action works on. Each case casts payload to
 * the type it expects, so caseId and payload type must be paired when the runnable is built, or
 * run fails at the cast. Most cases make a few calls and return. The default case is an
 * auto-scroll step that reposts this same instance on the list view's next animation frame until
 * scrolling stops.
 */
package app.sync;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Handler;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.SearchView.SearchAutoComplete;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import app.api.ApiClient;
import app.auth.SignOutTask;
import app.billing.PurchaseClient;
import app.billing.PurchaseListener;
import app.billing.PurchaseRequest;
import app.billing.PurchaseResult;
import app.billing.PurchaseResults;
import app.callbacks.ProgressDoneCallback;
import app.completion.CompletionCallback;
import app.completion.CompletionListenerHolder;
import app.connection.ClientConnection;
import app.connection.ConnectionHelper;
import app.connection.ServiceConnectionHandler;
import app.drag.DragHelper;
import app.fragment.DialogController;
import app.fragment.TransactionQueue;
import app.fragment.ViewTransitionCompletion;
import app.graphics.AnimatedView;
import app.alvaren.DelayedStopTask;
import app.morph.ButtonTouchListener;
import app.morph.MorphParams;
import app.scroll.ListAutoScroller;
import app.scroll.ScrollRamp;
import app.setup.SetupThread;
import app.sheet.SettleTracker;
import app.speech.SpeechSession;
import app.status.ConnectionOutcome;
import app.util.ProgressAnimationState;
import app.util.ProgressPollRunnable;
import app.viewsupport.ViewSupport;
import app.widget.HoverListView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.obdarel.eazytype.hindi.free.R;
import com.obdarel.eazytype.hindi.free.setup.MainSettingsActivity;
import com.obdarel.eazytype.hindi.free.setup.SetupBaseActivity;
import com.obdarel.eazytype.hindi.free.views.morphingbutton.impl.LinearProgressButton;

import java.util.WeakHashMap;

public final class UiActionRunnable implements Runnable {
    public final int caseId;
    /**
     * Not final, so the no-argument constructor's instance can have its target assigned after
     * construction and before run.
     */
    public Object payload;

    @Override
    public final void run() {
        switch (caseId) {
            // Eligibility is checked on the worker thread before any trigger work starts.
            case 0:
                SyncService service = (SyncService) payload;
                EligibilityChecker eligibility = service.eligibility;
                SyncService.ensureInitialized(eligibility);
                eligibility.checkOnWorkerThread();
                long status = eligibility.eligibilityStatus();
                SyncCoordinator coordinator = service.coordinator;
                // Only a status of exactly 1 counts as eligible; 0, 2 or any other value goes to
                // the logging branch.
                if (status == 1) {
                    SyncService.ensureActive(coordinator);
                    coordinator.checkOnWorkerThread();
                    ScheduledTask pendingTask = coordinator.pendingTask;
                    // pendingTask is null when nothing has been scheduled yet, and then there is
                    // nothing to cancel.
                    if (pendingTask != null) {
                        pendingTask.cancel();
                    }
                    SyncService.ensureActive(coordinator);
                    BackgroundTask task = new BackgroundTask(3);
                    task.target = coordinator;
                    // The background task runs on a newly started thread, not on the thread that
                    // runs this case.
                    new Thread(task).start();
                } else {
                    SyncLogger logger = service.logger;
                    SyncService.ensureLoggerReady(logger);
                    logger.statusLog.log("registerTrigger called but app not eligible");
                }
                return;
            case 1:
                ViewTransitionCompletion completion = (ViewTransitionCompletion) payload;
                // The transition is ended on the container before the signal completes, so it has
                // already ended by the time the signal fires.
                completion.container.endViewTransition(completion.view);
                completion.signal.complete();
                return;
            case 2:
                DialogController dialogController = (DialogController) payload;
                dialogController.dismissListener.onDismiss(dialogController.dialog);
                return;
            case 3:
                TransactionQueue transactionQueue = (TransactionQueue) payload;
                transactionQueue.executePending(true);
                return;
            case 4:
                View endIconView = ((TextInputLayout) payload).endLayout.endIconView;
                endIconView.performClick();
                // jumpDrawablesToCurrentState skips the icon's pressed-state drawable animation,
                // so the programmatic click leaves no visible press transition.
                endIconView.jumpDrawablesToCurrentState();
                return;
            case 5:
                HoverListView hoverListView = (HoverListView) payload;
                // The pending hover runnable is cleared first, so the drawable-state refresh below
                // sees no hover still waiting.
                hoverListView.hoverRunnable = null;
                hoverListView.drawableStateChanged();
                return;
            case 6:
                SearchAutoComplete self = (SearchAutoComplete)payload;
                return;
            case 7:
                ((Toolbar) payload).showOverflowMenu();
                return;
            case 8:
                // The holder's lock is held for the whole callback, so onComplete runs while that
                // lock is held.
                synchronized (((CompletionListenerHolder)payload).lock) {
                    ((CompletionCallback)((CompletionListenerHolder)payload).listener).onComplete();
                    return;
                }
            case 9:
                ((AnimatedView) payload).invalidate();
                return;
            case 10:
                ViewPager pager = (ViewPager) payload;
                return;
            case 11:
                // Puts the purchase client back into state 0, logs the shared failure result, then
                // hands that same result to the request.
                PurchaseRequest request = (PurchaseRequest) payload;
                PurchaseClient purchaseClient = request.client;
                purchaseClient.setState(0);
                PurchaseResult failure = PurchaseResults.failureResult;
                purchaseClient.logResult(24, 6, failure);
                request.deliver(failure);
                return;
            case 12:
                SetupThread setupThread = (SetupThread) payload;
                // The setup thread's activity must be a SetupBaseActivity, since its progress
                // button and resource helpers are used below.
                SetupBaseActivity setupActivity = (SetupBaseActivity) setupThread.activity;
                LinearProgressButton mProgressButton = setupActivity.selectKeyboardButton;
                int cornerColor = setupActivity.color(R.color.mb_green);
                int GRAY = setupActivity.color(R.color.mb_gray);
                int roundSize = setupActivity.dimen(R.dimen.mb_corner_radius_4);
                int WIDTH = setupActivity.dimen(R.dimen.mb_width_200);
                int HEIGHT = setupActivity.dimen(R.dimen.mb_height_8);

                Resources resources = setupActivity.getResources();
                int ANIMATION_SPEED = resources.getInteger(R.integer.mb_animation);

                ProgressAnimationState progressAnimationState = new ProgressAnimationState(
                        new ProgressDoneCallback(setupActivity, mProgressButton, 25, false));

                mProgressButton.setOnTouchListener(new ButtonTouchListener(0));
                mProgressButton.progressCornerRadius = roundSize;
                mProgressButton.progressColor = cornerColor;
                // Morphs the button into a bar using the width, height and corner radius from
                // resources. Color and pressed color are both gray, so pressing the bar does not
                // change its color.
                MorphParams morphParams = new MorphParams();
                morphParams.duration = ANIMATION_SPEED;
                morphParams.cornerRadius = roundSize;
                morphParams.width = WIDTH;
                morphParams.height = HEIGHT;
                morphParams.color = GRAY;
                morphParams.colorPressed = GRAY;
                mProgressButton.morph(morphParams);

                // Progress starts at 0, then the first poll runs 500 ms later.
                progressAnimationState.progress = 0;
                // The no-argument Handler binds to the current thread's Looper, so this case must
                // run on a thread that has one, such as the main thread.
                Handler handler = new Handler();
                handler.postDelayed(new ProgressPollRunnable(progressAnimationState, mProgressButton, handler, 0),500);
                Intent intent = new Intent();
                intent.setClass(setupActivity,MainSettingsActivity.class);
                // CLEAR_TOP and SINGLE_TOP reuse an existing settings activity and drop anything
                // above it, instead of stacking a second copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|
                        Intent.FLAG_ACTIVITY_SINGLE_TOP|
                        Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                setupActivity.startActivity(intent);
                // Finishing the setup activity removes it from the back stack once the settings
                // screen is started.
                setupActivity.finish();

                return;
            case 13:
                (( ClientConnection )payload).resume();
                return;
            case 14:
                ClientConnection clientConnection = (ClientConnection) ((SignOutTask) payload).connection;
                ApiClient apiClient = clientConnection.client;
                // The message is built from the client's runtime class name followed by "
                // disconnecting because it was signed out.".
                apiClient.disconnect(apiClient.getClass().getName() + " disconnecting because it was signed out.");
                return;
            case 15:
                ServiceConnectionHandler connection = (ServiceConnectionHandler) payload;
                connection.callbacks.reportFailure(new ConnectionOutcome(4));
                return;
            case 16:
                throw null;
            case 17:
                SettleTracker settleTracker = (SettleTracker) payload;
                // pending is cleared before either branch runs, and also when neither branch
                // applies.
                settleTracker.pending = false;
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) settleTracker.behavior;
                DragHelper dragHelper = bottomSheetBehavior.viewDragHelper;
                // While the drag helper is still settling, the tracker settles again toward
                // targetState; otherwise, if the state is 2, the target state is set directly with
                // no further settling.
                if (dragHelper != null && dragHelper.isSettling()) {
                    settleTracker.settle(settleTracker.targetState);
                } else if (bottomSheetBehavior.state == 2) {
                    bottomSheetBehavior.setStateInternal(settleTracker.targetState);
                }
                return;
            case 18:
                DelayedStopTask delayedStopTask = (DelayedStopTask) payload;
                // The speech session is reached through the delayed operation's callback, which
                // must be a SpeechSession.
                SpeechSession speechSession = (SpeechSession) delayedStopTask.delayedOperation.operation.callback;
                speechSession.stop();
                return;
            default:
                // Every caseId above 18 lands here: one auto-scroll step, reposted each frame
                // while animating stays true.
                ListAutoScroller scroller = (ListAutoScroller) payload;
                HoverListView listView = scroller.view;
                ScrollRamp ramp = scroller.ramp;
                if (scroller.animating) {
                    // A reset restarts the ramp at the current animation time. stopTime becomes -1
                    // so the stop-time test below is skipped, and stopValue becomes 0.5.
                    if (scroller.needsReset) {
                        scroller.needsReset = false;
                        long startTime = AnimationUtils.currentAnimationTimeMillis();
                        ramp.startTime = startTime;
                        ramp.stopTime = -1L;
                        ramp.lastTime = startTime;
                        ramp.stopValue = 0.5f;
                    }
                    // Scrolling stops once the ramp has a positive stopTime and rampDownDuration
                    // has passed beyond it, or when the list cannot scroll. In either case nothing
                    // is reposted, which ends the loop.
                    if (ramp.stopTime > 0L && AnimationUtils.currentAnimationTimeMillis() > ramp.stopTime + ramp.rampDownDuration
                            || !scroller.canScroll()) {
                        scroller.animating = false;
                    } else {
                        if (scroller.needsCancel) {
                            scroller.needsCancel = false;
                            long now = SystemClock.uptimeMillis();
                            // 3 is MotionEvent.ACTION_CANCEL. Sending it makes the list drop its
                            // in-progress touch gesture before the programmatic scroll, and the
                            // event is recycled right after use.
                            MotionEvent cancelEvent = MotionEvent.obtain(now, now, 3, 0.0F, 0.0F, 0);
                            listView.onTouchEvent(cancelEvent);
                            cancelEvent.recycle();
                        }
                        // lastTime of 0 means the ramp was never started, so there is no previous
                        // frame to measure elapsed time from.
                        if (ramp.lastTime == 0L) {
                            throw new RuntimeException("Cannot compute scroll delta before calling start()");
                        }
                        long currentTime = AnimationUtils.currentAnimationTimeMillis();
                        float rampValue = ramp.valueAt(currentTime);
                        long elapsed = currentTime - ramp.lastTime;
                        // lastTime moves to this frame, so the next step's elapsed covers only the
                        // time since now.
                        ramp.lastTime = currentTime;
                        // eases the ramp value as 4v - 4v^2 before scaling by the velocity
                        int delta = (int) (elapsed * (rampValue * 4.0F + -4.0F * rampValue * rampValue) * ramp.velocity);
                        // Example: elapsed 16 ms, rampValue 0.5 gives 2 - 1 = 1.0; with velocity 2
                        // that is 32 pixels. The int cast truncates, and the factor is 0 at ramp
                        // values 0 and 1.
                        scroller.list.scrollListBy(delta);
                        WeakHashMap viewTags = ViewSupport.viewTags;
                        // Reposts this same instance for the next animation frame, which continues
                        // the loop.
                        listView.postOnAnimation(this);
                    }
                }
                return;
        }
    }

    public UiActionRunnable() {
        // Gives caseId 0 with a null payload; payload must be set to a SyncService before run,
        // since case 0 reads its fields.
        this.caseId = 0;
    }

    /**
     * General constructor: caseId picks the case in run and payload must match that case's cast.
     */
    public UiActionRunnable(int caseId, Object payload) {
        this.caseId = caseId;
        this.payload = payload;
    }

    public UiActionRunnable(ConnectionHelper helper, PurchaseListener listener) {
        this.caseId = 16;
        this.payload = listener;
    }
}
