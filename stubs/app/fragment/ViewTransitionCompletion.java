// Stand-in for the AndroidX fragment animation-end holder.
package app.fragment;

import android.view.View;
import android.view.ViewGroup;

public class ViewTransitionCompletion {
    public ViewGroup container;
    public View view;
    public CompletionSignal signal;
}
