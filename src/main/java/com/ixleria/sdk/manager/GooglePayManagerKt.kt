@file:JvmName("GooglePayManagerKt")

package com.ixleria.sdk.manager

import android.content.Context
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants

val SUPPORTED_METHODS: List<String> = listOf(
  "PAN_ONLY",
  "CRYPTOGRAM_3DS"
)

/**
 * Mutable filter for setAllowedCardNetworks; changing this list changes which networks survive.
 */
val SUPPORTED_NETWORKS_BY_GOOGLE: ArrayList<String> = arrayListOf(
  "AMEX",
  "DISCOVER",
  "INTERAC",
  "JCB",
  "MASTERCARD",
  "VISA"
)

/**
 * Creates a [PaymentsClient][com.google.android.gms.wallet.PaymentsClient] instance.
 *
 * @param context The context that will be used to retrieve an instance of the
 * [PaymentsClient][com.google.android.gms.wallet.PaymentsClient].
 * @param paymentMode "TEST" selects the test environment, any other value the production one.
 */
fun createPaymentsClient(context: Context, paymentMode: String): PaymentsClient {
  // The comparison is case-sensitive, so "test" selects production.
  val walletOptions = Wallet.WalletOptions.Builder()
    .setEnvironment(if (paymentMode == "TEST") WalletConstants.ENVIRONMENT_TEST else WalletConstants.ENVIRONMENT_PRODUCTION).build()
  return Wallet.getPaymentsClient(context, walletOptions)
}
