// Stand-in for the User Messaging Platform's ConsentInformation: consent needs nothing here, so
// ads may be requested and privacy options are not required (b() == 2; 3 would be REQUIRED).
// c(...) is requestConsentInfoUpdate; f marks that it was called, g that a retry is running.
package j7;

import android.app.Activity;

import com.google.android.gms.internal.ads.ku;
import com.google.android.ump.ConsentInformation;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import f6.c0_2;

public final class n0 implements ConsentInformation {
    /** The form source: c holds a form that can be shown (none). */
    public static final class FormSource {
        public final AtomicReference<g_2> c = new AtomicReference<>();
    }

    public final b_2 b;
    public final FormSource c = new FormSource();
    public final Object d = new Object();
    public final Object e = new Object();
    public boolean f;
    public boolean g;
    public c0_2 h;

    public n0(b_2 components) {
        this.b = components;
    }

    public int b() {
        return 2;
    }

    public void c(Activity activity, c0_2 params, ConsentInformation.OnConsentInfoUpdateSuccessListener success,
            ConsentInformation.OnConsentInfoUpdateFailureListener failure) {
        synchronized (d) {
            f = true;
        }
        h = params;
        ((Executor) b.A).execute(new ku(b, activity, params, success, failure));
    }

    public boolean e() {
        synchronized (d) {
            return f;
        }
    }

    public void d(boolean retrying) {
        synchronized (e) {
            g = retrying;
        }
    }

    public boolean f() {
        synchronized (e) {
            return g;
        }
    }

    @Override
    public boolean canRequestAds() {
        return true;
    }
}
