// Stand-in for a Mobile Ads internal dependency.
package com.google.android.gms.internal.ads;

public class y70 {
}
