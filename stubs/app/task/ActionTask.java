// Stand-in for the Play services measurement timer task (holds its owner as target).
package app.task;

import support.TargetHolder;

public class ActionTask extends TargetHolder {
    public final int kind;

    public ActionTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
