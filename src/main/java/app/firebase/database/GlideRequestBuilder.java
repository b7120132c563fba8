/*
 * Narrows Glide's RequestBuilder to GlideRequestBuilder. Most overrides forward to the superclass
 * and cast the returned builder back, so chained calls keep the subtype. GlideRequestManager
 * creates instances through the three-argument constructor. Each cast depends on the superclass
 * returning this object or another GlideRequestBuilder, and any other type raises
 * ClassCastException at the call site.
 */
package app.firebase.database;

import Y3.k_2;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.util.Objects;

import o4.e_2;

public final class GlideRequestBuilder<TranscodeType> extends RequestBuilder {
    // Unusable stub: throws a NullPointerException before the superclass is initialised.
    public GlideRequestBuilder() {
        super(Objects.requireNonNull((Glide) null), null, null);
    }

    /**
     * GlideRequestManager.i calls this constructor and passes its own manager as the second
     * argument.
     */
    public GlideRequestBuilder(Glide glide, RequestManager requestManager, Context context) {
        super(glide, requestManager, context);
    }

    @Override
    public final o4.a_2 a(o4.a_2 other) {
        return (GlideRequestBuilder) super.s_4(other);
    }

    @Override
    public final RequestBuilder s_4(o4.a_2 other) {
        return (GlideRequestBuilder) super.s_4(other);
    }

    @Override
    public final Object clone() {
        return (GlideRequestBuilder) super.u_4();
    }

    @Override
    public final o4.a_2 d_5() {
        return (GlideRequestBuilder) super.u_4();
    }

    @Override
    public final o4.a_2 e(Class cls) {
        return (GlideRequestBuilder) super.e(cls);
    }

    @Override
    public final o4.a_2 f(k_2 value) {
        return (GlideRequestBuilder) super.f(value);
    }

    @Override
    public final o4.a_2 i(int first, int second) {
        return (GlideRequestBuilder) super.i(first, second);
    }

    @Override
    public final o4.a_2 k() {
        return (GlideRequestBuilder) super.k();
    }

    @Override
    public final o4.a_2 m(r4.b_2 value) {
        return (GlideRequestBuilder) super.m(value);
    }

    @Override
    public final o4.a_2 n(boolean z) {
        return (GlideRequestBuilder) super.n(z);
    }

    @Override
    public final o4.a_2 q() {
        return (GlideRequestBuilder) super.q();
    }

    /**
     * Unlike the other overrides, this one never reaches the superclass: it sets the inherited
     * field z and returns this builder as it is.
     */
    @Override
    public final o4.a_2 h() {
        this.z = true;
        return this;
    }

    @Override
    public final RequestBuilder r(e_2 value) {
        return (GlideRequestBuilder) super.r(value);
    }

    @Override
    public final RequestBuilder u_4() {
        return (GlideRequestBuilder) super.u_4();
    }

    /**
     * Goes through the inherited y rather than super.w. Both w and x share that path and differ
     * only in argument type.
     */
    @Override
    public final RequestBuilder w(V3.e_2 value) {
        return (GlideRequestBuilder) y(value);
    }

    @Override
    public final RequestBuilder x(String str) {
        return (GlideRequestBuilder) y(str);
    }
}
