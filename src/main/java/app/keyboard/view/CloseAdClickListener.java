/*
 * Clears the controller's ad container and hides its parent view; the container keeps no child
 * views afterwards.
 */
package app.keyboard.view;

import android.view.View;

/** The close button of the keyboard's banner: empties and hides the ad area. */
public final class CloseAdClickListener implements View.OnClickListener {
    private final KeyboardController controller;

    public CloseAdClickListener(KeyboardController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        controller.adContainer.removeAllViews();
        // GONE rather than INVISIBLE, so the area takes up no space.
        controller.adContainerParent.setVisibility(View.GONE);
    }
}
