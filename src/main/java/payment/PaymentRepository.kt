/*
 * Bundles the token store and Retrofit service that the PaymentRepository extension functions use.
 */
package payment

import app.network.SafeApiCall
import app.resource.TokenStore

class PaymentRepository(
    val appInfo: TokenStore,
    val apiService: PaymentApi,
) : SafeApiCall()
