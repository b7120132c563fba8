package app.payment

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import p4.a_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class LogoTarget(private val continuation: Continuation<Bitmap?>,
                          private val viewModel: PaymentMethodsViewModel) : a_2<Bitmap>() {
    /**
     * Both overrides resume the continuation; a second resume on the same continuation throws
     * IllegalStateException.
     */
    override fun b(res: Any) {
        continuation.resume(res as Bitmap)
    }

    // Falls back to the bundled default card logo
    override fun g() {
        // Resuming here keeps loadLogo from staying suspended when the logo fails.
        continuation.resume(BitmapFactory.decodeResource(viewModel.context.resources, R.drawable.ic_card_default_white))
    }
}
