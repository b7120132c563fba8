/*
 * Reports whether a fragment with the given tag exists and is visible; a missing fragment counts
 * as not open.
 */
package com.ixleria.sdk.util

import androidx.fragment.app.FragmentManager

object FragmentUtil {

    @Synchronized
    internal fun isFragmentAlreadyOpen(
            fragmentManager: FragmentManager,
            fragmentTag: String): Boolean {

        val fragment = fragmentManager.findFragmentByTag(fragmentTag)
        if(fragment != null) {
            return fragment.isVisible
        }
        return false
    }
}
