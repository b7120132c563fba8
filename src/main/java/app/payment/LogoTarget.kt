/*
 * Glide target that hands one bitmap load to a suspended coroutine: a loaded bitmap resumes it
 * directly, and a failed load resumes it with a fallback decoded through the view model's context,
 * so the caller always gets a result and never an exception.
 */
package app.payment

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.quadero.app.R
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class LogoTarget(private val continuation: Continuation<Bitmap?>,
                          private val viewModel: PaymentMethodsViewModel) : CustomTarget<Bitmap>() {
    override fun onResourceReady(res: Bitmap, transition: Transition<in Bitmap>?) {
        continuation.resume(res)
    }

    // Falls back to the bundled default card logo
    override fun onLoadFailed(errorDrawable: Drawable?) {
        continuation.resume(BitmapFactory.decodeResource(viewModel.context.resources, R.drawable.ic_card_default_white))
    }

    /**
     * There is nothing to release, because the bitmap is passed to the coroutine and not held by
     * this target.
     */
    override fun onLoadCleared(placeholder: Drawable?) {}
}
