/*
 * Supplies the creation extras for building a view model: the owner's default extras when it has a
 * default factory, otherwise an empty set.
 */
package com.quadero.subecheckandapplycharges.main.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class DefaultCreationExtrasGetter(private val owner: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The lazy owner is first resolved here, not at construction.
        return ((owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras) ?: CreationExtras.Empty
    }
}
