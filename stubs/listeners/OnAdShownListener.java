// Stand-in for the app-open ad sample's OnShowAdCompleteListener: told when a shown ad is gone.
package listeners;

public final class OnAdShownListener {
    public final int kind;

    public OnAdShownListener(int kind) {
        this.kind = kind;
    }

    public void onShowAdComplete() {
    }
}
