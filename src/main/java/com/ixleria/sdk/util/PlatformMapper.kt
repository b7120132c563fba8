package com.ixleria.sdk.util

import com.ixleria.sdk.manager.dna.DNAGenerator

/** The payment platform's host that a form token names (see [DNAGenerator]). */
internal object PlatformMapper {

    fun getPlatform(formToken: String): String? =
        DNAGenerator.readToken(formToken).optString("platform").ifEmpty { null }
}
