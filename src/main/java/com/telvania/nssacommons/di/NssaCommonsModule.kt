package com.telvania.nssacommons.di

import com.squareup.moshi.ToJson as f0_2
import com.squareup.moshi.FromJson
import java.math.BigDecimal

@Suppress("unused")
class NssaCommonsModule {
    object BigDecimalAdapter {
        @FromJson
        fun fromJson(string: String) = BigDecimal(string)

        @f0_2
        fun toJson(value: BigDecimal) = value.toString()
    }

}
