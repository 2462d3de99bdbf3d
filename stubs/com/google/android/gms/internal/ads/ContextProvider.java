// Stand-in for a Mobile Ads internal context provider.
package com.google.android.gms.internal.ads;

import android.content.Context;

public interface ContextProvider {
    Context get();
}
