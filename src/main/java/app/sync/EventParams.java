/*
 * Immutable event record. Its full constructor rejects an empty category or action, and a negative
 * startTime, duration, sequence or elapsed, before any field is set; timestamp is not checked. The
 * three-argument constructor fills the counters with zero and the optional values with null, and
 * these pass those checks. withTimestamp and withFlags build a fresh instance rather than changing
 * this one, so each result goes through the same checks again.
 */
package app.sync;

import app.common.Checks;

public final class EventParams {
    public final String category;
    public final String action;
    public final long startTime;
    public final long duration;
    public final long sequence;
    public final long timestamp;
    public final long elapsed;
    public final Long firstValue;
    public final Long secondValue;
    public final Long thirdValue;
    public final Boolean flagValue;

    public EventParams(long timestamp, String category, String action) {
        // Example: new EventParams(100L, "sync", "start") gives startTime, duration, sequence and
        // elapsed of 0, timestamp 100 and all four optional values null.
        this(category, action, 0L, 0L, 0L, timestamp, 0L, null, null, null, null);
    }

    public final EventParams withTimestamp(long timestamp) {
        // Copies every field except timestamp, which may be any long, negative included, since the
        // constructor applies no check to it.
        return new EventParams(this.category, this.action, this.startTime, this.duration, this.sequence, timestamp, this.elapsed, this.firstValue, this.secondValue, this.thirdValue, this.flagValue);
    }

    public final EventParams withFlags(Long firstValue, Long secondValue, Boolean flagValue) {

        // a false flag is stored as absent
        Boolean flag = flagValue;
        if (flag != null && !flag) {
            flag = null;
        }

        long elapsed = this.elapsed;
        Long first = this.firstValue;
        return new EventParams(this.category, this.action, this.startTime, this.duration, this.sequence, this.timestamp, elapsed, first, firstValue, secondValue, flag);
    }

    public EventParams(String category, String action, long startTime, long duration, long sequence, long timestamp, long elapsed, Long firstValue, Long secondValue, Long thirdValue, Boolean flagValue) {
        Checks.checkNotEmpty(category);
        Checks.checkNotEmpty(action);
        // ok stays true and is read only in the elapsed check below.
        boolean ok = true;
        boolean valid;
        if (startTime >= 0L) {
            valid = true;
        } else {
            valid = false;
        }
        Checks.checkArgument(valid);
        if (duration >= 0L) {
            valid = true;
        } else {
            valid = false;
        }
        Checks.checkArgument(valid);
        if (sequence >= 0L) {
            valid = true;
        } else {
            valid = false;
        }
        Checks.checkArgument(valid);
        if (elapsed >= 0L) {
            valid = ok;
        } else {
            valid = false;
        }

        Checks.checkArgument(valid);
        this.category = category;
        this.action = action;
        this.startTime = startTime;
        this.duration = duration;
        this.sequence = sequence;
        this.timestamp = timestamp;
        this.elapsed = elapsed;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.flagValue = flagValue;
    }
}
