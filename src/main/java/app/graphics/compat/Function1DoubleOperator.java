/*
 * Wraps a Kotlin one-argument function as a DoubleUnaryOperator, boxing each operand before the
 * call and unboxing the returned Number; any non-Number result throws ClassCastException.
 */
package app.graphics.compat;

import java.util.function.DoubleUnaryOperator;

import kotlin.jvm.functions.Function1;

public final class Function1DoubleOperator
        implements DoubleUnaryOperator {
    public final Function1 function;

    public Function1DoubleOperator(Function1 function) {
        this.function = function;
    }

    @Override
    public double applyAsDouble(double operand) {
        return ((Number) function.invoke(operand)).doubleValue();
    }
}
