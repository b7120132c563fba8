package com.ixleria.sdk.engine

import com.ixleria.sdk.view.LoaderDialogFragment

/**
 * Told when the system rebuilds the full-screen loader from its saved state, so that its host
 * (EngineHandler) holds, and later dismisses, the new instance instead of the destroyed one.
 */
internal interface LoaderDialogFragmentListener {
    fun onLoaderDialogFragmentRecreated(loaderDialogFragment: LoaderDialogFragment)
}
