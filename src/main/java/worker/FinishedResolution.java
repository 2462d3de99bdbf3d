/*
 * Wraps a finished outcome: the result reference is stored exactly as passed, null included, and
 * cannot be reassigned afterwards.
 */
package worker;

import work.WorkResult;

/**
 * Resolution holding a caller-supplied WorkResult, stored as given.
 */
public final class FinishedResolution extends Resolution {
    public final WorkResult result;

    public FinishedResolution(WorkResult result) {
        this.result = result;
    }
}
