// Stand-in for a library holder with a target (font callback, measurement timer task).
package support;

public class TargetHolder {
    public Object target;

    public void recordTime(long time) {
    }
}
