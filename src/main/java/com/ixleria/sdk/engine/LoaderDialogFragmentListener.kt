package com.ixleria.sdk.engine

import com.ixleria.sdk.view.LoaderDialogFragment

/** Told when the system recreated the loader dialog, so that later calls reach the new one. */
internal interface LoaderDialogFragmentListener {
    fun onLoaderDialogFragmentRecreated(loaderDialogFragment: LoaderDialogFragment)
}
