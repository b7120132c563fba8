/*
 * Google Pay gateway settings, which DNA keeps through addGooglePayForm.
 */
package com.ixleria.sdk.model.dna

class GooglePayForm(
    var gateway: String,
    var gatewayMerchantId: String,
    var agreementUuid: String,
    var walletShippingAddress: Boolean
)
