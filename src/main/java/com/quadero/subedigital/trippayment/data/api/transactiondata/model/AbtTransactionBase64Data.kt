/*
 * Holds one string property, bytes. @Keep stops code shrinking from removing or renaming it.
 */
package com.quadero.subedigital.trippayment.data.api.transactiondata.model

import androidx.annotation.Keep

@Keep
class AbtTransactionBase64Data (
    val bytes: String
)
