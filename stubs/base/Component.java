// Stand-in for the Play services measurement component base.
package base;

import app.sync.LogLevels;
import app.sync.PreferenceStore;

public class Component {
    public Object host;

    public PreferenceStore getPreferenceStore() {
        return null;
    }

    public LogLevels getLog() {
        return null;
    }
}
