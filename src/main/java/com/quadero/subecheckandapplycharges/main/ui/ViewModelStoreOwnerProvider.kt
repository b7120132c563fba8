/*
 * Exposes the fragment from the self provider as a ViewModelStoreOwner, fetching it on each call.
 */
package com.quadero.subecheckandapplycharges.main.ui

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(private val selfProvider: FragmentSelfProvider) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return selfProvider.invoke()
    }
}
