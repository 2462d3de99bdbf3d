// Stand-in for the User Messaging Platform's consent holder as the app uses it: b is the one
// instance, a its consent information. Built from a consent information, it is also the retry's
// success listener, which ends the retry.
package j7;

import android.content.Context;

import com.google.android.ump.ConsentInformation;

public final class m0_2 implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public static m0_2 b;

    public final n0 a;

    public m0_2(Context context) {
        this.a = (n0) b_2.c(context).E.a_4();
    }

    public m0_2(n0 consentInformation) {
        this.a = consentInformation;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        a.d(false);
    }
}
