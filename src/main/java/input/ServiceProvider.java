/*
 * One shared instance whose vibrator is null until init fetches it from the context's system
 * services, so readers must allow for null before then.
 */
package input;

import android.content.Context;
import android.os.Vibrator;

/**
 * The keyboard's feedback services. The keyboard service fills it when it starts; until then the
 * vibrator is null and the settings screen hides its vibration row.
 */
public final class ServiceProvider {

    public static final ServiceProvider instance = new ServiceProvider();

    public Vibrator vibrator;

    public void init(Context context) {
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }
}
