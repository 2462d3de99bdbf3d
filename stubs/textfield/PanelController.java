// Stand-in for the Material dropdown-menu end-icon delegate.
package textfield;

public class PanelController {
    public void togglePanel() {
    }
}
