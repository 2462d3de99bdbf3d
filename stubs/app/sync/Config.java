// Stand-in for the Play services measurement configuration.
package app.sync;

public class Config {
    public boolean isFlagEnabled(String scope, String flag) {
        return false;
    }

    public boolean tracksEngagement() {
        return false;
    }
}
