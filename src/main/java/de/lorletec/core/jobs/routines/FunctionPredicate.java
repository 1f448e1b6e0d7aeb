/*
 * Adapts a Kotlin Function1 to java.util.function.Predicate. test hands the function and the
 * tested object to RoutineForPeriodJob.testPredicate and returns its answer. and, or and negate
 * delegate to the default-method helpers in Predicate$_CC, passing this predicate along.
 */
package de.lorletec.core.jobs.routines;

import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

public final class FunctionPredicate implements Predicate {
    public final Function1 function;

    public FunctionPredicate(Function1 function1) {
        this.function = function1;
    }

    public Predicate and(Predicate predicate) {
        return Predicate$_CC.$default$and(this, predicate);
    }

    @Override
    public final boolean test(Object obj) {
        return RoutineForPeriodJob.testPredicate(this.function, obj);
    }

    public Predicate negate() {
        return Predicate$_CC.$default$negate(this);
    }

    public Predicate or(Predicate predicate) {
        return Predicate$_CC.$default$or(this, predicate);
    }
}
