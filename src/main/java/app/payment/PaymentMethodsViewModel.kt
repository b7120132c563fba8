/*
 * Reads the Firebase "paymentMethods" node once at construction, attaches two Glide-loaded logos
 * to each method, and publishes two LiveData lists. The init coroutine suspends until the read and
 * all logo loads finish, caches the list, then calls publishPaymentMethods to split it into the
 * user's used methods, padded with placeholders, and the rest.
 */
package app.payment

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import app.firebase.database.FirebaseDatabaseHolder
import app.logging.Logger2
import app.user.UserInfoHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.signature.ObjectKey
import com.google.firebase.database.DatabaseReference
import com.quadero.buychargeplatformsaccess.model.PaymentMethod
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.math.max

class PaymentMethodsViewModel(val context: Context, firebaseModule: FirebaseDatabaseHolder, val userInfo: UserInfoHolder) {
    private val logoBaseUrl = "https://storage.googleapis.com/example-bucket/wallets/"
    private val logoRequestBuilder: RequestBuilder<Bitmap>
    /**
     * Stays empty until the init fetch completes, so publishing earlier yields only placeholders
     * and an empty remainder.
     */
    private var paymentMethods: List<PaymentMethod> = ArrayList()
    private val repository: DatabaseReference

    val displayedMethods = MutableLiveData<List<PaymentMethod>>()
    val otherMethods = MutableLiveData<List<PaymentMethod>>()

    init {
        val database = firebaseModule.database
        repository = database.getReference("paymentMethods")
        logoRequestBuilder = Glide.with(context).asBitmap().diskCacheStrategy(
            DiskCacheStrategy.ALL)
            .skipMemoryCache(false)
        CoroutineScope(Dispatchers.IO).launch {
            val timeBefore = System.currentTimeMillis()
            // Wraps the callback-based database read, which is resumed either by the success path
            // or by FetchFailureHandler.
            paymentMethods = suspendCoroutine { continuation ->
                val toReturn = ArrayList<PaymentMethod>()
                repository.get().addOnSuccessListener { paymentMethodsList ->
                    CoroutineScope(Dispatchers.IO).launch {
                        // An absent node resumes with the empty list rather than failing.
                        if (!paymentMethodsList.exists()) {
                            continuation.resume(toReturn)
                            return@launch
                        }
                        for (paymentMethodRow in paymentMethodsList.children) {
                            val paymentMethod = paymentMethodRow.getValue(PaymentMethod::class.java)
                            if (paymentMethod != null) {
                                // Logos load one after another, each suspending until its
                                // LogoTarget resumes, and rows that don't map to PaymentMethod are
                                // skipped.
                                paymentMethod.logoBitmap = loadLogo("$logoBaseUrl${paymentMethod.handle}.webp", paymentMethod.logoVersion)
                                paymentMethod.transparentLogoBitmap = loadLogo("$logoBaseUrl${paymentMethod.handle}_transparent.webp", paymentMethod.logoVersion)
                                toReturn.add(paymentMethod)
                            }
                        }
                        continuation.resume(toReturn)
                    }
                }.addOnFailureListener(FetchFailureHandler(continuation, toReturn))
            }
            Logger2.debug("timeElapsed: ${System.currentTimeMillis() - timeBefore}")
            publishPaymentMethods()
        }
    }

    fun publishPaymentMethods() {
        val mostUsed = ArrayList<PaymentMethod>()
        val remainder = ArrayList<PaymentMethod>()
        val userPaymentMethods = userInfo.getUsedPaymentMethods()
        for (paymentMethod in paymentMethods) {
            // Membership in the user's history decides the list, and the remainder keeps catalogue
            // order.
            if (userPaymentMethods.contains(paymentMethod.handle))
                mostUsed.add(paymentMethod)
            else
                remainder.add(paymentMethod)
        }

        val paymentMethodsForDisplay = ArrayList<PaymentMethod>()
        // Walking the history orders the display by the user's list, drops handles with no match,
        // and adds a repeated handle twice.
        for (id in userPaymentMethods)
            mostUsed.find { paymentMethod ->
                paymentMethod.handle == id
            }.let { if (it != null) paymentMethodsForDisplay.add(it) }

        // Add placeholders
        val displayedCount = paymentMethodsForDisplay.size
        // Pads to four tiles: with one displayed method, three placeholders get ids 1placeholder,
        // 2placeholder and 3placeholder, and five or more add none.
        val placeholderCount = max(4 - displayedCount, 0)
        for (i in 0 until placeholderCount) {
            val id = "${displayedCount + i}placeholder"
            paymentMethodsForDisplay.add(PaymentMethod("placeholder", id, "placeholder", PaymentMethod.LinkType.DEEPLINK,
                "#FFFFFF"))
        }
        // postValue is needed because this also runs on the IO coroutine from init.
        displayedMethods.postValue(paymentMethodsForDisplay)
        otherMethods.postValue(remainder)
    }

    /**
     * The logoVersion signature gives each version its own cache key, so raising it forces a fresh
     * download despite the disk cache.
     */
    private suspend fun loadLogo(url: String, version: Int): Bitmap? = suspendCoroutine { continuation ->
        logoRequestBuilder.load(url).signature(ObjectKey(version)).into(
            LogoTarget(continuation, this)
        )
    }
}
