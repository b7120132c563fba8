/*
 * Moshi adapter pair converting BigDecimal to and from a JSON string value, keeping exact decimal
 * digits.
 */
package com.telvania.nssacommons.di

import com.squareup.moshi.ToJson
import com.squareup.moshi.FromJson
import java.math.BigDecimal

@Suppress("unused")
class NssaCommonsModule {
    object BigDecimalAdapter {
        @FromJson
        fun fromJson(string: String) = BigDecimal(string)

        @ToJson
        fun toJson(value: BigDecimal) = value.toString()
    }

}
