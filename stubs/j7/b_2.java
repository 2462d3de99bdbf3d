// Stand-in for the User Messaging Platform's component holder (one per process): E provides the
// consent information, C the consent-form loader, A the executor that runs update requests (here
// the main thread).
package j7;

import android.content.Context;

import java.util.concurrent.Executor;

public final class b_2 {
    private static b_2 instance;

    public final Object A = (Executor) v_2.a::post;
    public final i0_2 E;
    public final i0_2 C;

    private b_2() {
        E = new i0_2(new n0(this));
        C = new i0_2(new j((Executor) A));
    }

    public static synchronized b_2 c(Context context) {
        if (instance == null) {
            instance = new b_2();
        }
        return instance;
    }
}
