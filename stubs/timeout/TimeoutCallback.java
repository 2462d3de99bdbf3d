// Stand-in for the Play billing SkuDetailsResponseListener.
package timeout;

public interface TimeoutCallback {
    void onTimeout();
}
