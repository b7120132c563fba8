/*
 * Holds the short array returned by wh.a_2.b, passing true upward.
 */
package Ug;

public final class a_2 extends Cg.a_2 {
    public final short[] b;

    public a_2(short[] values) {
        super(true);
        this.b = wh.a_2.b(values);
    }
}
