/*
 * Completes a suspended payment method fetch when the database read fails: it logs the exception
 * and resumes the coroutine with the list it was given, so nothing is thrown.
 */
package app.payment

import app.logging.Logger2
import com.google.android.gms.tasks.OnFailureListener
import com.quadero.buychargeplatformsaccess.model.PaymentMethod
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class FetchFailureHandler(private val continuation: Continuation<List<PaymentMethod>>,
                                   private val methods: ArrayList<PaymentMethod>) : OnFailureListener {
    override fun onFailure(it: Exception) {
        Logger2.error(it)
        continuation.resume(methods)
    }
}
