/*
 * Builds a ViewModelProvider over the owner's store and returns the ViewModel for the class,
 * reusing one already stored under the same key.
 */
package viewmodel

import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass
import viewmodel2.DefaultFactory

/**
 * Instantiate the View Model, and obtain a previous instance if in the view model store.
 */
@Composable
fun createViewModel(
    modelClass: KClass<out ViewModel>,
    owner: ViewModelStoreOwner,
    extras: CreationExtras,
): ViewModel {
    // Owners with a default factory use it with the caller's extras; other owners get
    // DefaultFactory.instance and empty extras, so the passed extras are dropped.
    val factory: ViewModelProvider = if (owner is HasDefaultViewModelProviderFactory) {
        ViewModelProvider(
            owner.viewModelStore,
            owner.defaultViewModelProviderFactory,
            extras,
        )
    } else {
        ViewModelProvider(
            owner.viewModelStore,
            DefaultFactory.instance,
            CreationExtras.Empty,
        )
    }

    // The key is the default-key prefix plus the qualified name, e.g.
    // "...DefaultKey:com.example.LoginViewModel"; a class without a qualified name throws before
    // the lookup.
    val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" +
            (modelClass.qualifiedName ?: throw IllegalArgumentException(
                "Local and anonymous classes can not be ViewModels"
            ))
    return factory.get(key, modelClass)
}
