/*
 * A Resolution that needs no constructor argument, since its result field is built when the object
 * is created.
 */
package worker;

import work.FailureResult;
import work.WorkResult;

/**
 * Resolution that always holds its own new FailureResult.
 */
public final class FailedResolution extends Resolution {
    public final WorkResult result = new FailureResult();
}
