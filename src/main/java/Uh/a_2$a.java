/*
 * Fans each logging call out to every tree in the shared array a_2.b. Each call reads that
 * volatile field once, at the start of its loop, so a concurrent replacement of the array does not
 * disturb a loop already in progress.
 */
package Uh;

public final class a_2$a extends a_2.b_2 {
    @Override
    public final void a(String str, Object... objArr) {
        for (a_2.b_2 tree : a_2.b) {
            tree.a(str, objArr);
        }
    }

    @Override
    public final void b(Exception exc, Object... objArr) {
        for (a_2.b_2 tree : a_2.b) {
            tree.b(exc, objArr);
        }
    }

    @Override
    public final void c(String str, Object... objArr) {
        for (a_2.b_2 tree : a_2.b) {
            tree.c(str, objArr);
        }
    }

    @Override
    public final void d(Throwable th) {
        for (a_2.b_2 tree : a_2.b) {
            tree.d(th);
        }
    }

    @Override
    public final void e(String str, Object... objArr) {
        for (a_2.b_2 tree : a_2.b) {
            tree.e(str, objArr);
        }
    }

    /**
     * Throws because this dispatcher overrides every level method to forward instead, so its
     * inherited g, which ends by calling f, must not be reached.
     */
    @Override
    public final void f(int i, String str, String str2, Throwable th) {
        throw new AssertionError("Missing override for log method.");
    }

    @Override
    public final void h(String str, Object... objArr) {
        for (a_2.b_2 tree : a_2.b) {
            tree.h(str, objArr);
        }
    }
}
