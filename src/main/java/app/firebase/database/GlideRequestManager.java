/*
 * Makes the Glide request manager hand out GlideRequestBuilder objects and keep its default
 * options as GlideRequestOptions.
 */
package app.firebase.database;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import l4.j_2;
import l4.o_2;

import o4.f_2;

public final class GlideRequestManager extends RequestManager {
    public GlideRequestManager(Glide glide, j_2 lifecycle, o_2 treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public final RequestBuilder j() {
        return (GlideRequestBuilder) super.j();
    }

    @Override
    public final RequestBuilder i() {
        return new GlideRequestBuilder(this.a, this, this.b);
    }

    @Override
    public final void n(f_2 requestOptions) {
        // Options of any other class are first applied onto a new GlideRequestOptions, so the
        // superclass only ever receives that subtype.
        if (requestOptions instanceof GlideRequestOptions) {
            super.n(requestOptions);
        } else {
            super.n(new GlideRequestOptions().applyOptions(requestOptions));
        }
    }
}
