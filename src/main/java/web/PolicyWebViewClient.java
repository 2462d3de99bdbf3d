/*
 * Keeps every link the policy pages follow inside the view and dismisses the activity's loading
 * dialog when a page finishes. The dialog is read without a null check, so it must exist before
 * the first page finishes.
 */
package web;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obdarel.eazytype.hindi.free.setup.PolicyContentActivity;

/** Keeps the policy pages in the screen's web view and closes the loading dialog once a page is in. */
public final class PolicyWebViewClient extends WebViewClient {

    public final PolicyContentActivity activity;

    public PolicyWebViewClient(int kind, PolicyContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning false lets the WebView load the address itself instead of passing it to
        // another app.
        return false;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // The isShowing check lets later pages, such as followed links, finish without a second
        // dismiss.
        if (activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
    }
}
