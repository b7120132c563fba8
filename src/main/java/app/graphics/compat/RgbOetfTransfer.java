/*
 * Implements TransferFunction with the opto-electronic transfer function of an RGB colour space;
 * the cast runs on every call, so a non-Rgb space constructs fine but each transfer throws
 * ClassCastException.
 */
package app.graphics.compat;

import android.graphics.ColorSpace;

import app.graphics.colorspace.TransferFunction;

public final class RgbOetfTransfer implements TransferFunction {
    public final ColorSpace space;

    public RgbOetfTransfer(ColorSpace space) {
        this.space = space;
    }

    @Override
    public double transfer(double value) {
        return ((ColorSpace.Rgb) space).getOetf().applyAsDouble(value);
    }
}
