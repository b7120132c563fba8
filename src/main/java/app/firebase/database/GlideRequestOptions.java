/*
 * Narrows the f_2 options type to GlideRequestOptions. Each override forwards to the superclass
 * and casts the result back so chaining keeps the subtype, except h, which sets z directly.
 * GlideRequestManager relies on applyOptions to turn any f_2 into this subtype.
 */
package app.firebase.database;

import Y3.k_2;

import o4.f_2;

public final class GlideRequestOptions extends f_2 {
    @Override
    public final o4.a_2 b() {
        return (GlideRequestOptions) super.b();
    }

    @Override
    public final Object clone() {
        return (GlideRequestOptions) super.d_5();
    }

    @Override
    public final o4.a_2 d_5() {
        return (GlideRequestOptions) super.d_5();
    }

    @Override
    public final o4.a_2 e(Class cls) {
        return (GlideRequestOptions) super.e(cls);
    }

    @Override
    public final o4.a_2 f(k_2 value) {
        return (GlideRequestOptions) super.f(value);
    }

    @Override
    public final o4.a_2 i(int first, int second) {
        return (GlideRequestOptions) super.i(first, second);
    }

    @Override
    public final o4.a_2 k() {
        return (GlideRequestOptions) super.k();
    }

    @Override
    public final o4.a_2 m(r4.b_2 value) {
        return (GlideRequestOptions) super.m(value);
    }

    // The argument is ignored; the superclass always receives true.
    @Override
    public final o4.a_2 n(boolean z) {
        return (GlideRequestOptions) super.n(true);
    }

    @Override
    public final o4.a_2 q() {
        return (GlideRequestOptions) super.q();
    }

    /**
     * Returns this without calling the superclass, and only the inherited z field changes.
     */
    @Override
    public final o4.a_2 h() {
        this.z = true;
        return this;
    }

    @Override
    public final o4.a_2 a(o4.a_2 other) {
        return (GlideRequestOptions) super.a(other);
    }

    /**
     * GlideRequestManager.n calls this on a fresh instance. The result is cast, so super.a must
     * return a GlideRequestOptions.
     */
    public final GlideRequestOptions applyOptions(f_2 options) {
        return (GlideRequestOptions) super.a(options);
    }
}
