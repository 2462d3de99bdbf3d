// Stand-in for the Play services measurement consent component.
package app.sync;

import base.Component;

public class ConsentHandler extends Component {
    public void applySetting(Boolean enabled, boolean fromUser) {
    }
}
