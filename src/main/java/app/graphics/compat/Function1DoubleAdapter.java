/*
 * Adapts a Kotlin one-argument function to DoubleUnaryOperator: each double is boxed and passed
 * in, and the result must be a Number, otherwise the cast throws ClassCastException.
 */
package app.graphics.compat;

import java.util.function.DoubleUnaryOperator;

import kotlin.jvm.functions.Function1;

public final class Function1DoubleAdapter
        implements DoubleUnaryOperator {
    public final Function1 fn;

    public Function1DoubleAdapter(Function1 fn) {
        this.fn = fn;
    }

    @Override
    public double applyAsDouble(double value) {
        return ((Number) fn.invoke(value)).doubleValue();
    }
}
