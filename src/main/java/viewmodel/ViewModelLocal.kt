package viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner

/**
 * Used to create [ViewModel] instances that are scoped to a Composable invocation hierarchy.
 */
val LocalViewModelStoreOwner = staticCompositionLocalOf<ViewModelStoreOwner?> { null }

/**
 * Returns current [ViewModelStoreOwner], or null.
 */
@Composable
public fun currentViewModelStoreOwner(): ViewModelStoreOwner? =
    LocalViewModelStoreOwner.current
        // If the LocalViewModelStoreOwner is not set, then we need to look for the
        // view's ViewModelStoreOwner as it wouldn't be propagated through the
        // CompositionLocal
        ?: LocalView.current.findViewTreeViewModelStoreOwner()
