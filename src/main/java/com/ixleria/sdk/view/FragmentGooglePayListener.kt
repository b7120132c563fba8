package com.ixleria.sdk.view

/**
 * Told when the system rebuilds a GooglePayFragment from its saved state, so that its host holds
 * the new instance instead of the destroyed one.
 */
internal interface FragmentGooglePayListener {
    fun onGooglePayFragmentRecreated(googlePayFragment: GooglePayFragment)
}
