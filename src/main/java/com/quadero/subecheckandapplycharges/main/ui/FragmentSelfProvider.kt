/*
 * Returns the same fragment it was built with on every call.
 */
package com.quadero.subecheckandapplycharges.main.ui

class FragmentSelfProvider(private val fragment: MainFragment) : () -> MainFragment {
    override fun invoke(): MainFragment {
        return fragment
    }
}
