/*
 * Turns each status from a resource LiveData into loading-state changes for a fragment built on
 * ErrorObservingFragment. observeViewModel routes SUCCESS, ERROR and LOADING to overridable hooks.
 * By default, loading shows the progress bar and disables every view from views(), and error hides
 * the bar and re-enables those views. Success only hides the bar and leaves the views' enabled
 * state as it was. Subclasses supply the indicator, the LiveData and the list of views.
 */
package com.telvania.nssacommons.view

import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.livedata.SingleEventLiveData
import app.resource.NssaResource
import app.resource.ResourceStatus.ERROR
import app.resource.ResourceStatus.LOADING
import app.resource.ResourceStatus.SUCCESS
import com.google.android.material.progressindicator.LinearProgressIndicator

abstract class LoadingResourceFragment <DataType, ErrorType, VB : ViewBinding> (inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB): ErrorObservingFragment<VB>(inflate) {

    abstract fun progressIndicator(): LinearProgressIndicator
    abstract fun resultNssaResourceLiveData(): SingleEventLiveData<NssaResource<DataType, ErrorType>>
    abstract fun views(): List<View>

    open fun onError(resultNssaResource: NssaResource<out DataType, out ErrorType>) {
        setNotLoadingGui()
    }

    open fun onLoading(resultNssaResource: NssaResource<out DataType, out ErrorType>) {
        setLoadingGui()
    }

    open fun onSuccess(resultNssaResource: NssaResource<out DataType, out ErrorType>) {
        disableProgressIndicator()
    }

    // FRAGMENT ABSTRACTS IMPLEMENTS
    override fun observeViewModel(){
        // Tied to viewLifecycleOwner, so the observer is removed when the fragment's view is
        // destroyed.
        resultNssaResourceLiveData().observe(viewLifecycleOwner) { resultNssaResource: NssaResource<DataType, ErrorType> ->
            when(resultNssaResource.status) {
                SUCCESS -> onSuccess(resultNssaResource)
                ERROR -> onError(resultNssaResource)
                LOADING -> onLoading(resultNssaResource)
            }
        }
    }

    // Gui loading
    private fun setLoadingEnabledStatus(enabled: Boolean) {
        setProgressIndicatorVisibility(enabled)
        // Indicator visibility and view enabled state are always opposite: true gives a VISIBLE
        // bar with all listed views disabled, and false gives the reverse.
        setGuiEnabledStatus(!enabled)
    }

    private fun setProgressIndicatorVisibility(visible: Boolean) {
        progressIndicator().visibility = when {
            // GONE rather than INVISIBLE, so the hidden bar takes no layout space.
            visible -> VISIBLE
            else -> GONE
        }
    }

    fun disableProgressIndicator() {
        setProgressIndicatorVisibility(false)
    }

    fun setGuiEnabledStatus(enabled: Boolean){
        views().forEach {
            it.isEnabled = enabled
        }
    }

    fun setLoadingGui(){
        setLoadingEnabledStatus(true)
    }

    fun setNotLoadingGui(){
        setLoadingEnabledStatus(false)
    }
}
