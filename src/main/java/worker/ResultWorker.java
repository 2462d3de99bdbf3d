package worker;

import work.WorkResult;

/**
 * ResultBase holding a caller-supplied WorkResult, stored as given.
 */
public final class ResultWorker extends ResultBase {
    public final WorkResult result;

    public ResultWorker(WorkResult result) {
        this.result = result;
    }
}
