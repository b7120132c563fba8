/*
 * Six shared KeyConstants instances are created once, in a fixed order, by the static initializer.
 * The class has no fields of its own, so the constants differ only by identity and are compared by
 * reference, for example when handed to ParameterizedKey.
 */
package crypto.keys;

import render.CanvasRenderer;

public final class KeyConstants {
    public static final KeyConstants KEY_128_A;
    public static final KeyConstants KEY_256_A;
    public static final KeyConstants KEY_128_B;
    public static final KeyConstants KEY_256_B;
    public static final KeyConstants KEY_256_C;
    public static final KeyConstants KEY_256_D;

    static  {
        new CanvasRenderer(128, 0);
        KEY_128_A = new KeyConstants();
        new CanvasRenderer(128, 0);
        KEY_128_B = new KeyConstants();
        new CanvasRenderer(256);
        KEY_256_A = new KeyConstants();
        new CanvasRenderer(256);
        KEY_256_B = new KeyConstants();
        new CanvasRenderer(256);
        KEY_256_C = new KeyConstants();
        new CanvasRenderer(256);
        KEY_256_D = new KeyConstants();
    }
}
