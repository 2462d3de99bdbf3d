package worker;

import work.DefaultResult;
import work.WorkResult;

/**
 * ResultBase that always holds its own new DefaultResult.
 */
public final class DefaultWorkerResult extends ResultBase {
    public final WorkResult result = new DefaultResult();
}
