/*
 * Extends BaseBindingFragment so that, once the view is created, errors posted on the subclass's
 * BaseRepositoryViewModel errorLiveData are shown through the injected SnackbarHelper. Observation
 * is tied to viewLifecycleOwner, so it ends when the view is destroyed.
 */
package com.telvania.nssacommons.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.version.SnackbarHelper
import app.viewmodel.BaseRepositoryViewModel
import javax.inject.Inject

abstract class ErrorObservingFragment<VB : ViewBinding>(
    inflate: (
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ) -> VB
) : BaseBindingFragment<VB>(inflate) {

    @Inject
    lateinit var uiUtils: SnackbarHelper

    private fun observeError() {
        generalErrorViewModel().errorLiveData.observe(viewLifecycleOwner) {
            // A null error value throws here; the view passed is the fragment's current root view.
            uiUtils.showError(view, it!!)
        }
    }

    abstract fun generalErrorViewModel(): BaseRepositoryViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeError()
    }

}
