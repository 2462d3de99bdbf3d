// Stand-in for the Play services measurement engagement timer state: its delayed action, its owner
// and two times.
package com.google.android.gms.internal.ads;

public class EngagementTimer {
    public Object delayedAction;
    public Object owner;
    public long startTime;
    public long lastTime;
}
