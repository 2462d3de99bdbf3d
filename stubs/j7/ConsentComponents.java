// Stand-in for the User Messaging Platform's component holder (one per process): consentInformation
// provides the consent information, formLoader the consent-form loader, executor runs update
// requests (here on the main thread).
package j7;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ConsentComponents {
    private static ConsentComponents instance;

    public final Object executor = (Executor) MainThreadUtil.handler::post;
    public final LazyProvider consentInformation;
    public final LazyProvider formLoader;

    private ConsentComponents() {
        consentInformation = new LazyProvider(new ConsentInformationImpl(this));
        formLoader = new LazyProvider(new ConsentFormLoader((Executor) executor));
    }

    public static synchronized ConsentComponents get(Context context) {
        if (instance == null) {
            instance = new ConsentComponents();
        }
        return instance;
    }
}
