package draviTra

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quadero.subedigital.status.data.model.PaymentResultData

/**
 * What the trip-payment service tells the screens about a payment at a validator. The service posts
 * from its own thread, so the values are set with postValue.
 */
class TripPaymentRepository(val context: Context) {

    /** The outcome of the last payment: started, or finished with its success and message. */
    val paymentResult = MutableLiveData<PaymentResultData>()

    /** The step reached in the exchange with the validator, 0 (started) to 4 (ended). */
    val paymentStep = MutableLiveData<Int>()

    /** Attempts made in the current payment; set back to 0 when a payment succeeds. */
    val paymentAttempts = MutableLiveData<Int>()

    /** paymentResult as the app's main screen observes it. */
    val paymentResultDataLiveData: LiveData<PaymentResultData> get() = paymentResult
}
