/*
 * Base type for scan limits, built through static factories. The factories return RangeLimit
 * instances in which -1 marks an unset bound, and none() returns null instead of a Limit.
 */
package core.callback;

import core.limit.RangeLimit;

public class Limit {

    protected Limit() {
    }

    public static Limit ofMax(int max) {
        return new RangeLimit(-1, max, false);
    }

    public static Limit ofMin(int min) {
        return new RangeLimit(min, -1, false);
    }

    public static Limit unlimited() {
        return new RangeLimit(-1, -1, true);
    }

    public static Limit none() {
        return null;
    }
}
