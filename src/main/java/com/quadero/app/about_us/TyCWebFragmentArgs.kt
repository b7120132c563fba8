/*
 * Carries the terms web page's navigation argument and rebuilds it from a Bundle, where the "url"
 * string is required.
 */
package com.quadero.app.about_us

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The terms web page's argument: the address that it shows.
 */
data class TyCWebFragmentArgs(
    val url: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TyCWebFragmentArgs {
            // A Bundle with no "url" string fails at once with IllegalArgumentException, so the
            // page is never built without an address.
            val url = bundle.getString("url")
                ?: throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            return TyCWebFragmentArgs(url)
        }
    }
}
