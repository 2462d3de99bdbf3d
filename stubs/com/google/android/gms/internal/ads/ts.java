// Stand-in for a Mobile Ads internal shared executor holder.
package com.google.android.gms.internal.ads;

public class ts {
}
