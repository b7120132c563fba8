/*
 * Holds the byte array returned by wh.a_2.a, passing false upward.
 */
package Ug;

public final class b_2 extends Cg.a_2 {
    public final byte[] b;

    public b_2(byte[] bytes) {
        super(false);
        this.b = wh.a_2.a(bytes);
    }
}
