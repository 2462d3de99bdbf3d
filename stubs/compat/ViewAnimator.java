// Stand-in for the AndroidX ViewPropertyAnimatorCompat.
package compat;

import delegate.FadeListener;

public class ViewAnimator {
    public ViewAnimator alpha(float value) {
        return this;
    }

    public void setListener(FadeListener listener) {
    }

    public void cancel() {
    }
}
