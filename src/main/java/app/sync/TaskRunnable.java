/*
 * Dispatches one of many deferred actions, each chosen by the type given at construction and each
 * casting owner and argument to the types that case needs. Cases cover persisting consent and
 * notifying a measurement service, reacting to service connection changes, finishing jobs,
 * queueing tasks, applying fragment view operations, chaining task continuations and calling task
 * listeners, billing timeouts, swipe settling, ad loading, API client connection and sign-in
 * results, and first-draw tracking. An owner or argument of the wrong type for its case throws
 * ClassCastException only when run is called. Several cases return early, so only the work of the
 * matching case is ever done.
 */
package app.sync;

import android.app.Service;
import android.app.job.JobParameters;
import android.content.ComponentName;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;

import androidx.core.content.res.ResourcesCompat.FontCallback;
import androidx.core.util.Consumer;

import com.google.android.gms.internal.ads.ExceptionReporter;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.obdarel.eazytype.hindi.free.setup.RemoveAdsActivity;

import adlog.AdLog;
import adrequest.RequestData;
import adrequest.RequestParcel;
import adview.AdContainerView;
import adview.LoadHandle;
import adview.RequestHolder;
import api.ApiClient;
import base.Component;
import bundle.BundleForwarder;
import callbacks.ClientCallbacks;
import common.AccountAccess;
import common.AccountAccessProxy;
import common.AccountAccessStub;
import common.AccountResponse;
import common.Checks;
import drag.DragHelper;
import draw.FirstDrawListener;
import exec.TaskExecutor;
import exec.ThreadCheck;
import fragment.TransitionHost;
import fragment.ViewOperation;
import jobs.JobHost;
import manager.ApiConnection;
import manager.ApiKey;
import manager.ApiManager;
import manager.SignInHandler;
import perf.StartupTracker;
import signin.SignInResult;
import status.ResultStatus;
import support.TargetHolder;
import tasks.CallbackDispatcher;
import tasks.CompletionCallback;
import tasks.ContinuationTask;
import tasks.DefaultExecutors;
import tasks.FailureCallback;
import tasks.ResultContinuation;
import tasks.SuccessCallback;
import tasks.TaskCallback;
import tasks.TaskState;
import text.OperationState;
import timeout.TimeoutCallback;
import views.ViewTags;

import java.util.ArrayList;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

// Runs one of several deferred actions, chosen by type; owner and argument are its operands.
public final class TaskRunnable implements Runnable {
    /**
     * Final and set only by the constructors: values 0 to 28 select a named case, and any other
     * value runs the first-draw default.
     */
    public final int type;

    /**
     * Not final; the no-arg constructor leaves both operands null, so they must be assigned before
     * run, or the case-5 casts receive null.
     */
    public Object argument;
    public Object owner;

    public TaskRunnable() {
        type = 5;
    }

    /**
     * Holds the dispatcher's handle lock while the listener runs; Checks.notNull requires that the
     * task actually ended with an exception.
     */
    private final void reportFailure() {
        synchronized (((CallbackDispatcher) owner).handle) {
            FailureCallback callback = (FailureCallback) ((CallbackDispatcher) owner).listener;
            Exception exception = ((TaskState) argument).getException();
            Checks.notNull(exception);
            callback.onFailure(exception);
            return;
        }
    }

    /**
     * Delivers the task's result to the success listener under the same handle lock as the failure
     * path.
     */
    private final void reportResult() {
        synchronized (((CallbackDispatcher) owner).handle) {
            ((SuccessCallback) ((CallbackDispatcher) owner).listener).onSuccess(((TaskState) argument).getResult());
            return;
        }
    }

    @Override
    public void run() {
        int type = this.type;
        // Used only by case 28, where it stays null unless the account response carries a binder.
        AccountAccess accessor = null;
        switch (type) {
            case 0:
                {
                    Component handler = (ConsentHandler) owner;
                    AnalyticsHost host = (AnalyticsHost) handler.host;
                    PreferenceStore preferenceStore = handler.getPreferenceStore();
                    ConsentSettings proposed = (ConsentSettings) argument;
                    preferenceStore.checkThread();
                    preferenceStore.checkThread();
                    // When the preference is absent, parse receives null; the proposal is then
                    // compared against whatever source that parse yields.
                    ConsentSettings stored = ConsentSettings.parse(preferenceStore.getPreferences().getString("dma_consent_settings", null));
                    int source = proposed.source;
                    // The proposal is stored only if its source has precedence over the stored
                    // one; otherwise only the warning below is logged and nothing is saved or
                    // sent.
                    if (ConsentRules.hasPrecedence(source, stored.source)) {
                        SharedPreferences.Editor edit = preferenceStore.getPreferences().edit();
                        edit.putString("dma_consent_settings", proposed.serialized);
                        // SharedPreferences.apply updates memory at once and writes to disk
                        // asynchronously, so later reads in this process already see the new
                        // value.
                        edit.apply();
                        handler.getLog().debug.log(proposed, "Setting DMA consent(FE)");
                        ServiceManager serviceManager = host.getServiceManager();
                        serviceManager.checkThread();
                        serviceManager.checkInitialized();
                        // A local manager, or a remote service at version 241200 or above, gets a
                        // ServiceTask; for example, remote version 241100 falls to the else branch
                        // and is only notified when the manager is ready.
                        if (!serviceManager.isRemote() || serviceManager.getUtils().getServiceVersion() >= 241200) {
                            ServiceManager currentManager = host.getServiceManager();
                            currentManager.checkThread();
                            currentManager.checkInitialized();
                            ServiceTask serviceTask = new ServiceTask(0);
                            serviceTask.target = currentManager;
                            currentManager.submit(serviceTask);
                        } else {
                            ServiceManager currentManager = host.getServiceManager();
                            currentManager.checkThread();
                            currentManager.checkInitialized();
                            if (currentManager.isReady()) {
                                AppDescriptor descriptor = currentManager.createAppDescriptor(false);
                                // Builds an app descriptor and submits a ServiceCall with code 4;
                                // when the manager is not ready, nothing is sent at all.
                                currentManager.submit(new ServiceCall(currentManager, descriptor, 4));
                            }
                        }
                    } else {
                        handler.getLog().warning.log(source, "Lower precedence consent source ignored, proposed source");
                    }
                    return;
                }

            case 1:
                ((ConsentHandler) this.owner).applySetting((Boolean) this.argument, true);
                return;

            case 2:
                {
                    ServiceManager serviceManager = (ServiceManager) this.owner;
                    RemoteService remoteService = serviceManager.service;
                    // With no connected service, the error is logged and markActive is skipped.
                    if (remoteService == null) {
                        serviceManager.getLog().error.log("Failed to send current screen to service");
                    } else {
                        try {
                            ScreenInfo screenInfo = (ScreenInfo) this.argument;
                            // A null screen sends id 0 and null name and class, together with the
                            // package name.
                            if (screenInfo == null) {
                                remoteService.setCurrentScreen(0L, null, null, ((AnalyticsHost) serviceManager.host).context.getPackageName());
                            } else {
                                remoteService.setCurrentScreen(screenInfo.id, screenInfo.name, screenInfo.className,
                                        ((AnalyticsHost) serviceManager.host).context.getPackageName());
                            }
                            // Reached only when the remote call did not throw; a RemoteException
                            // is logged instead and the manager is not marked active.
                            serviceManager.markActive();
                        } catch (RemoteException e) {
                            serviceManager.getLog().error.log(e, "Failed to send current screen to the service");
                        }
                    }
                    return;
                }

            case 3:
                {
                    ServiceManager serviceManager = ((ServiceConnectionHandler) this.owner).manager;
                    ComponentName componentName = (ComponentName) this.argument;
                    serviceManager.checkThread();
                    // Only a connected manager is cleared and told it is disconnected, so a second
                    // disconnect event does nothing.
                    if (serviceManager.service != null) {
                        serviceManager.service = null;
                        serviceManager.getLog().debug.log(componentName, "Disconnected from device MeasurementService");
                        serviceManager.checkThread();
                        serviceManager.onDisconnected();
                    }
                    return;
                }

            case 4:
                {
                    ServiceConnectionHandler connectionHandler = (ServiceConnectionHandler) this.owner;
                    ServiceManager serviceManager = connectionHandler.manager;
                    // Clears the service unconditionally, then reconnects unless the flag is on
                    // and the status code is 7777; with the flag off, it always reconnects.
                    serviceManager.service = null;
                    if (!((AnalyticsHost) serviceManager.host).config.isFlagEnabled(null, FeatureFlags.CONNECTION_CODE_CHECK)
                            || ((ResultStatus) this.argument).code != 7777) {
                        connectionHandler.manager.connect();
                    }
                    return;
                }

            case 5:
                {
                    // In this case the argument is the job host and the owner is the job
                    // parameters, so callers must pass them in that order.
                    JobHost jobHost = (JobHost) this.argument;
                    JobParameters jobParameters = (JobParameters) this.owner;
                    Log.v("FA", "AppMeasurementJobService processed last Scion upload request.");
                    ((JobFinisher) (Service) jobHost.service).finish(jobParameters);
                    return;
                }

            case 6:
                {
                    TaskQueue taskQueue = (TaskQueue) this.argument;
                    taskQueue.checkStarted();
                    Runnable runnable = (Runnable) this.owner;
                    taskQueue.getScheduler().checkThread();
                    // The pending list is created lazily, on the first runnable queued to it.
                    if (taskQueue.pendingTasks == null) {
                        taskQueue.pendingTasks = new ArrayList<>();
                    }
                    taskQueue.pendingTasks.add(runnable);
                    // The new runnable is appended after any already pending, and runPending is
                    // then asked to process the queue.
                    taskQueue.runPending();
                    return;
                }

            case 7:
                {
                    ArrayList arrayList = (ArrayList) this.argument;
                    ViewOperation operation = (ViewOperation) this.owner;
                    // The operation is applied only while it is still listed, and it is removed
                    // before its state is applied, so a second runnable for the same single entry
                    // finds it gone.
                    if (arrayList.contains(operation)) {
                        arrayList.remove(operation);
                        OperationState.applyState(operation.fragment.view, operation.visibility);
                    }
                    return;
                }

            case 8:
                {
                    TargetHolder holder = (TargetHolder) this.argument;
                    Typeface typeface = (Typeface) this.owner;
                    FontCallback fontCallback = (FontCallback) holder.target;
                    // A cleared callback target skips delivery of the typeface.
                    if (fontCallback != null) {
                        fontCallback.onFontRetrieved(typeface);
                    }
                    return;
                }

            case 9:
                ((Consumer) this.argument).accept(this.owner);
                return;

            case 10:
                // When the antecedent was canceled, the result is canceled and the continuation is
                // never called.
                if (((TaskState) this.argument).canceled) {
                    ((ContinuationTask) this.owner).result.cancel();
                } else {
                    Object value;
                    try {
                        value = ((ContinuationTask) this.owner).continuation.then((TaskState) this.argument);
                    } catch (RuntimeExecutionException caught) {
                        // A RuntimeExecutionException is unwrapped to its cause when that cause is
                        // an Exception; otherwise the wrapper itself is stored.
                        if (caught.getCause() instanceof Exception) {
                            ((ContinuationTask) this.owner).result.setException((Exception) caught.getCause());
                            return;
                        }
                        ((ContinuationTask) this.owner).result.setException(caught);
                        return;
                    } catch (Exception caught2) {
                        ((ContinuationTask) this.owner).result.setException(caught2);
                        return;
                    }
                    ((ContinuationTask) this.owner).result.setResult(value);
                }
                return;

            case 11:
                {
                    ContinuationTask continuationTask = (ContinuationTask) this.owner;
                    TaskState result = continuationTask.result;
                    TaskState task;
                    try {
                        // Unlike case 10, this path does not check for cancellation first; the
                        // continuation returns a further task instead of a value.
                        task = (TaskState) continuationTask.continuation.then((TaskState) this.argument);
                    } catch (RuntimeExecutionException caught3) {
                        if (caught3.getCause() instanceof Exception) {
                            result.setException((Exception) caught3.getCause());
                            return;
                        }
                        result.setException(caught3);
                        return;
                    } catch (Exception caught4) {
                        result.setException(caught4);
                        return;
                    }
                    // A null task fails the continuation with a NullPointerException instead of
                    // leaving its result unset.
                    if (task == null) {
                        continuationTask.fail(new NullPointerException("Continuation returned null"));
                    } else {
                        // Registers the continuation as the failure, success and completion
                        // listener on the immediate executor, so the returned task's outcome flows
                        // into the continuation's result.
                        TaskExecutor executor = DefaultExecutors.immediate;
                        task.addFailureCallback(executor, continuationTask);
                        task.addSuccessCallback(executor, continuationTask);
                        CallbackDispatcher dispatcher = new CallbackDispatcher((Executor) executor, (TaskCallback) continuationTask);
                        task.callbacks.add(dispatcher);
                        task.dispatch();
                    }
                    return;
                }

            case 12:
                // Calls the completion listener while holding the dispatcher's handle lock, the
                // same lock the failure and success paths use.
                synchronized (((CallbackDispatcher) this.owner).handle) {
                    ((CompletionCallback) ((CallbackDispatcher) this.owner).listener).onComplete((TaskState) this.argument);
                }
                return;

            case 13:
                reportFailure();
                return;

            case 14:
                reportResult();
                return;

            case 15:
                {
                    CallbackDispatcher dispatcher = (CallbackDispatcher) this.owner;
                    TaskState continueWithTask;
                    try {
                        // The dispatcher's handle is used as the continuation; it is applied to
                        // the antecedent's result.
                        continueWithTask = ((ResultContinuation) dispatcher.handle).apply(((TaskState) this.argument).getResult());
                    } catch (RuntimeExecutionException caught5) {
                        if (caught5.getCause() instanceof Exception) {
                            dispatcher.fail((Exception) caught5.getCause());
                            return;
                        }
                        dispatcher.fail(caught5);
                        return;
                    } catch (CancellationException e11) {
                        dispatcher.cancel();
                        return;
                    } catch (Exception e12) {
                        dispatcher.fail(e12);
                        return;
                    }
                    // Chains the returned task exactly as case 11 does, null included.
                    if (continueWithTask == null) {
                        dispatcher.fail(new NullPointerException("Continuation returned null"));
                        return;
                    }
                    TaskExecutor executor = DefaultExecutors.immediate;
                    continueWithTask.addFailureCallback(executor, dispatcher);
                    continueWithTask.addSuccessCallback(executor, dispatcher);
                    CallbackDispatcher nextDispatcher = new CallbackDispatcher((Executor) executor, (TaskCallback) dispatcher);
                    continueWithTask.callbacks.add(nextDispatcher);
                    continueWithTask.dispatch();
                    return;
                }

            case 16:
                {
                    TaskState taskState = (TaskState) this.argument;
                    try {
                        // An Exception from the Callable is stored as it is; any other Throwable
                        // is wrapped in a RuntimeException so that setException receives an
                        // Exception.
                        taskState.setResult(((Callable) this.owner).call());
                    } catch (Exception caught6) {
                        taskState.setException(caught6);
                    } catch (Throwable caught7) {
                        taskState.setException(new RuntimeException(caught7));
                    }
                    return;
                }

            case 17:
                ((BundleForwarder) this.owner).delegate.deliver((Bundle) this.argument);
                return;

            case 18:
                {
                    t3.a_2 client = (t3.a_2) this.argument;
                    TimeoutCallback timeoutCallback = (TimeoutCallback) this.owner;
                    // Passes 24, 8 and the shared result t3.z_2.k to the client, then fires the
                    // timeout callback; cases 19, 21 and 22 follow the same pattern with 9, 11 and
                    // 7.
                    client.z(24, 8, t3.z_2.k);
                    timeoutCallback.onTimeout();
                    return;
                }

            case 19:
                {
                    t3.a_2 client = (t3.a_2) this.argument;
                    t3.l_2 historyListener = (t3.l_2) this.owner;
                    t3.e_2 timeoutResult = t3.z_2.k;
                    client.z(24, 9, timeoutResult);
                    com.google.android.gms.internal.play_billing.z_2 emptyList = com.google.android.gms.internal.play_billing.c0_2.z;
                    // The listener receives the same result value that was just passed to the
                    // client, along with the library's list constant.
                    historyListener.q(timeoutResult, com.google.android.gms.internal.play_billing.r0_2.C);
                    return;
                }

            case 20:
                {
                    Future future = (Future) this.argument;
                    // Only a future that is neither done nor cancelled is cancelled, with
                    // interruption, and logged; otherwise nothing happens, including the fallback.
                    if (!future.isDone() && !future.isCancelled()) {
                        Runnable runnable = (Runnable) this.owner;
                        future.cancel(true);
                        com.google.android.gms.internal.play_billing.n1_2.g("BillingClient",
                                "Async task is taking too long, cancel it!");
                        // The optional fallback runs after cancellation, and only if one was
                        // supplied.
                        if (runnable != null) {
                            runnable.run();
                        }
                    }
                    return;
                }

            case 21:
                {
                    t3.a_2 client = (t3.a_2) this.argument;
                    t3.k_2 detailsListener = (t3.k_2) this.owner;
                    client.getClass();
                    t3.e_2 timeoutResult = t3.z_2.k;
                    client.z(24, 11, timeoutResult);
                    // The details listener receives the shared result value and null.
                    detailsListener.p(timeoutResult, null);
                    return;
                }

            case 22:
                {
                    t3.a_2 client = (t3.a_2) this.argument;
                    t3.j purchasesListener = (t3.j) this.owner;
                    client.z(24, 7, t3.z_2.k);
                    ArrayList list = new ArrayList<>();
                    ((RemoveAdsActivity) purchasesListener).handlePurchases(list);
                    return;
                }

            case 23:
                {
                    t3.a_2 client = (t3.a_2) this.argument;
                    t3.e_2 billingResult = (t3.e_2) this.owner;
                    // When the client holds no listener, the result is dropped and a message is
                    // logged under the BillingClient tag.
                    if ((t3.m_2) client.e.A != null) {
                        ((t3.m_2) client.e.A).g(billingResult, null);
                    } else {
                        com.google.android.gms.internal.play_billing.n1_2.g("BillingClient",
                                "No valid listener is set in BroadcastManager");
                    }
                    return;
                }

            case 24:
                {
                    DragHelper dragHelper = ((SwipeDismissBehavior) this.owner).viewDragHelper;
                    // Re-posts this same runnable on the next animation frame for as long as
                    // settling continues; it stops once the drag helper is null or settle returns
                    // false.
                    if (dragHelper != null && dragHelper.settle()) {
                        View view = (View) this.argument;
                        WeakHashMap registry = ViewTags.registry;
                        view.postOnAnimation(this);
                    }
                    return;
                }

            case 25:
                {
                    LoadHandle loadHandle = (LoadHandle) this.argument;
                    RequestData requestData = (RequestData) this.owner;
                    try {
                        // The request data is converted into a parcel using the handle's context;
                        // a RemoteException is logged and the load is not retried.
                        loadHandle.service.loadAd(RequestParcel.from(loadHandle.context, requestData));
                    } catch (RemoteException e) {
                        AdLog.error("Failed to load ad.", e);
                    }
                    return;
                }

            case 26:
                {
                    AdContainerView adView = (AdContainerView) this.argument;
                    RequestHolder requestHolder = (RequestHolder) this.owner;
                    try {
                        // An IllegalStateException from the load is reported under the tag
                        // BaseAdView.loadAd instead of propagating.
                        adView.controller.load(requestHolder.request);
                    } catch (IllegalStateException e13) {
                        ExceptionReporter.get(adView.getContext()).report("BaseAdView.loadAd", e13);
                    }
                    return;
                }

            case 27:
                {
                    ResultStatus resultStatus = (ResultStatus) this.argument;
                    ClientCallbacks clientCallbacks = (ClientCallbacks) this.owner;
                    ApiClient apiClient = (ApiClient) clientCallbacks.client;
                    // The connection is looked up by key; when it is gone, the status is ignored.
                    ApiConnection connection = (ApiConnection) ((ApiManager) clientCallbacks.manager).connections.get((ApiKey) clientCallbacks.key);
                    if (connection != null) {
                        if (resultStatus.code == 0) {
                            clientCallbacks.connected = true;
                            // Connecting with sign-in needs an accessor saved by case 28; if
                            // sign-in finishes later, case 28 connects because connected is
                            // already true.
                            if (apiClient.requiresSignIn()) {
                                if (clientCallbacks.connected) {
                                    AccountAccess savedAccessor = (AccountAccess) clientCallbacks.accessor;
                                    if (savedAccessor != null) {
                                        apiClient.connect(savedAccessor, (Set) clientCallbacks.scopes);
                                    }
                                }
                            } else {
                                try {
                                    apiClient.connect(null, apiClient.getScopes());
                                } catch (SecurityException e14) {
                                    // On a SecurityException the client is disconnected and the
                                    // connection fails with status 10.
                                    Log.e("GoogleApiManager", "Failed to get service from broker. ", e14);
                                    apiClient.disconnect("Failed to get service from broker.");
                                    connection.onFailure(new ResultStatus(10), null);
                                }
                            }
                        } else {
                            // Any nonzero status is forwarded to the connection unchanged.
                            connection.onFailure(resultStatus, null);
                        }
                    }
                    return;
                }

            case 28:
                {
                    SignInHandler signInHandler = (SignInHandler) this.owner;
                    SignInResult signInResult = (SignInResult) this.argument;
                    ResultStatus signInStatus = signInResult.status;
                    if (signInStatus.code == 0) {
                        AccountResponse accountResponse = signInResult.response;
                        Checks.notNull(accountResponse);
                        ResultStatus accountStatus = accountResponse.status;
                        // An account failure reports that status, disconnects and returns early,
                        // skipping the disconnect at the end.
                        if (accountStatus.code != 0) {
                            String valueOf = String.valueOf(accountStatus);
                            Exception exception = new Exception();
                            Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: ".concat(valueOf),
                                    exception);
                            signInHandler.callbacks.onSignInFailed(accountStatus);
                            signInHandler.signInClient.disconnect();
                            return;
                        }
                        ClientCallbacks clientCallbacks = signInHandler.callbacks;
                        IBinder iBinder = accountResponse.binder;
                        if (iBinder != null) {
                            int stubId = AccountAccessStub.stubId;
                            // A binder in the same process yields its local interface; otherwise
                            // it is wrapped in a proxy for that interface name.
                            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                            if (queryLocalInterface instanceof AccountAccess) {
                                accessor = (AccountAccess) queryLocalInterface;
                            } else {
                                accessor = new AccountAccessProxy(iBinder, "com.google.android.gms.common.internal.IAccountAccessor", 4);
                            }
                        }
                        Set set = signInHandler.scopes;
                        clientCallbacks.getClass();
                        // Both the accessor and the scopes are saved for case 27, and connecting
                        // happens now only if the client has already connected.
                        if (accessor != null && set != null) {
                            clientCallbacks.accessor = accessor;
                            clientCallbacks.scopes = set;
                            if (clientCallbacks.connected) {
                                ((ApiClient) clientCallbacks.client).connect(accessor, set);
                            }
                        } else {
                            Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                            // A missing accessor or scope set fails sign-in with status 4.
                            clientCallbacks.onSignInFailed(new ResultStatus(4));
                        }
                    } else {
                        signInHandler.callbacks.onSignInFailed(signInStatus);
                    }
                    // Disconnects the sign-in client on every path that reaches this point,
                    // whether sign-in succeeded or failed.
                    signInHandler.signInClient.disconnect();
                    return;
                }

            default:
                {
                    StartupTracker tracker = StartupTracker.getInstance();
                    tracker.getClass();
                    // Requires the main thread, then marks the first draw and the owner's state as
                    // done.
                    ThreadCheck.checkMainThread();
                    tracker.drawn.set(true);
                    ((FirstDrawListener) this.owner).state.done = true;
                    View view = ((FirstDrawListener) this.owner).view;
                    FirstDrawListener drawListener = (FirstDrawListener) this.argument;
                    // Removes the listener held in the argument from the owner view's tree
                    // observer and clears the pending callbacks.
                    view.getViewTreeObserver().removeOnDrawListener(drawListener);
                    ((FirstDrawListener) this.owner).state.callbacks.clear();
                    return;
                }
        }
    }

    /**
     * The operands are passed as owner, type and argument; the four-argument form below takes
     * argument before owner.
     */
    public TaskRunnable(Object owner, int type, Object argument) {
        this.type = type;
        this.argument = argument;
        this.owner = owner;
    }

    public TaskRunnable(Object argument, Object owner, int type, boolean marker) {
        this.type = type;
        this.argument = argument;
        this.owner = owner;
    }

    /**
     * Fixes type 7; only the list and the operation are kept.
     */
    public TaskRunnable(TransitionHost transitionHost, ArrayList list, ViewOperation operation) {
        this.type = 7;
        this.argument = list;
        this.owner = operation;
    }

    /**
     * Fixes type 24, so the runnable re-posts itself on the view while the swipe settles.
     */
    public TaskRunnable(SwipeDismissBehavior behavior, View view, boolean marker) {
        this.type = 24;
        this.owner = behavior;
        this.argument = view;
    }
}
