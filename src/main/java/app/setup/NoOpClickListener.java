package app.setup;

import android.view.View;

/**
 * A {@link View.OnClickListener} that ignores the click.
 */
public final class NoOpClickListener implements View.OnClickListener {

    /**
     * Consumes the click with no effect.
     */
    @Override
    public void onClick(View view) {
        // Intentionally empty.
    }
}
