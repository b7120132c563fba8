/*
 * Assembles the JSON objects for Google Pay requests. The constructor sets API version 2.0 and the
 * supported auth methods. Callers then set the card networks, gateway tokenization and merchant
 * name before requesting the ready-to-pay or payment data object; both read those fields at call
 * time. getPaymentDataRequest adds its keys to the shared baseRequest and returns that same
 * object.
 */
package com.ixleria.sdk.manager

import com.ixleria.sdk.util.CurrencyUtil
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale


class GooglePayManager {

  private var baseRequest = JSONObject()
  private var gatewayTokenizationSpecification = JSONObject()
  private var allowedCardNetwork = JSONArray()
  private var allowedCardAuthMethods = JSONArray()
  private var merchantInfo = JSONObject()

  constructor() {
    setBaseRequest()
    setAllowedCardAuthMethods()
  }

  /**
   * Shared by both requests. It embeds the current network and auth arrays, so the networks must
   * be set before a request is built.
   */
  private fun baseCardPaymentMethod(): JSONObject {
    return JSONObject()
      .put("type", "CARD")
      .put(
        "parameters",
        JSONObject()
          .put("allowedAuthMethods", allowedCardAuthMethods)
          .put("allowedCardNetworks", allowedCardNetwork)
          .put("billingAddressRequired", true)
      )
  }

  private fun setAllowedCardAuthMethods() {
    allowedCardAuthMethods = JSONArray(SUPPORTED_METHODS)
  }

  private fun setBaseRequest() {
    // put returns the same JSONObject, so baseRequest remains the same instance after this
    // assignment.
    baseRequest = baseRequest
      .put("apiVersion", 2)
      .put("apiVersionMinor", 0)
  }

  fun getAllowedPaymentMethods(): JSONArray {
    return JSONArray()
      .put(baseCardPaymentMethod().put("tokenizationSpecification", gatewayTokenizationSpecification))
  }

  fun getPaymentDataRequest(
    priceCents: Long,
    countryCode: String,
    currencyCode: String,
    shippingAddressRequired: Boolean
  ): JSONObject {

    // The cents amount is formatted by CurrencyUtil for the given currency using Locale.US.
    return baseRequest
      .put("allowedPaymentMethods", getAllowedPaymentMethods())
      .put(
        "transactionInfo", JSONObject()
          .put("totalPrice", CurrencyUtil.formatCurrencyAmount(priceCents, currencyCode, Locale.US))
          .put("totalPriceStatus", "FINAL")
          .put("countryCode", countryCode)
          .put("currencyCode", currencyCode)
      )
      .put("merchantInfo", merchantInfo)
      .put("shippingAddressRequired", shippingAddressRequired)
      .put("emailRequired", true)
  }

  fun isReadyToPayRequest(): JSONObject? {
    return try {
      // Parsing the string form produces a separate object, so adding allowedPaymentMethods leaves
      // baseRequest untouched. A JSONException yields null.
      JSONObject(baseRequest.toString()).apply {
          put("allowedPaymentMethods", JSONArray().put(baseCardPaymentMethod()))
      }
    } catch (e: JSONException) {
      null
    }
  }

  /**
   * @param allowedCardNetworks card networks to allow; only those also listed in
   * [SUPPORTED_NETWORKS_BY_GOOGLE] are kept (the given list is modified in place).
   *
   * */
  fun setAllowedCardNetworks(allowedCardNetworks: ArrayList<String>) {
    // For example, [VISA, FOO] becomes [VISA]; if nothing matches, the network array is empty.
    allowedCardNetworks.retainAll(SUPPORTED_NETWORKS_BY_GOOGLE)
    allowedCardNetwork = JSONArray(allowedCardNetworks)
  }

  fun setGatewayTokenizationSpecification(gateway: String, gatewayMerchantId: String) {
    // Writes into the existing object, so a later call overwrites the type and parameters keys.
    gatewayTokenizationSpecification = gatewayTokenizationSpecification
      .put("type", "PAYMENT_GATEWAY")
      .put(
        "parameters", JSONObject()
          .put("gateway", gateway)
          .put("gatewayMerchantId", gatewayMerchantId)
      )
  }

  fun setMerchantInfo(merchantName: String) {
    merchantInfo = merchantInfo.put("merchantName", merchantName)
  }

}
