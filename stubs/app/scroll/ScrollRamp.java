// Stand-in for the AndroidX AutoScrollHelper.ClampedScroller.
package app.scroll;

public class ScrollRamp {
    public long startTime;
    public long stopTime;
    public long lastTime;
    public float stopValue;
    public int rampDownDuration;
    public float velocity;

    public float valueAt(long time) {
        // Always 0 here; AutoScrollHelper's ramp works out a value from 0 to 1 from these times.
        return 0f;
    }
}
