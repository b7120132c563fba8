/*
 * Base fragment that runs one process and shows its state through an animation view, a message and
 * a retry button. onCreateView inflates the layout and shows the processing state before any
 * result arrives. onViewCreated then wires the retry button, observes the result LiveData and
 * calls startProcess, in that order. Each status goes to a hook. onError maps an ErrorState to
 * network or message visuals, and retry restarts the process and returns to the processing state.
 */
package com.telvania.nssacommons.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import app.resource.NssaResource
import app.resource.ResourceStatus.ERROR
import app.resource.ResourceStatus.LOADING
import app.resource.ResourceStatus.SUCCESS
import app.viewmodel.ErrorState
import app.viewmodel.ErrorState.MessageErrorState
import app.viewmodel.ErrorState.NetworkErrorState
import com.airbnb.lottie.LottieAnimationView
import com.telvania.nssacommons.R

abstract class ResourceFragment <DataType> : Fragment() {

    open fun processingAnimation(): Int = R.raw.loading
    open fun processingMessage(): Int = R.string.loadingOps

    abstract fun messageTextView(): TextView
    abstract fun processingAnimationView(): LottieAnimationView
    abstract fun retryButton(): Button
    abstract fun onSuccess(resultNssaResource: NssaResource<out DataType, out ErrorState>)
    abstract fun inflateLayout(inflater: LayoutInflater): View
    abstract fun startProcess()
    abstract fun resultNssaResourceLiveData(): LiveData<NssaResource<DataType, ErrorState>>

    open fun onLoading(resultNssaResource: NssaResource<out DataType, out ErrorState>) {
        setProcessingUi()
    }

    open fun onError(resultNssaResource: NssaResource<out DataType, out ErrorState>) {
        // Requires that every ERROR resource carries errorData; a null here throws.
        setErrorUi(resultNssaResource.errorData!!)
    }

    /**
     * The message view is hidden when the processing text is empty, and the retry button is always
     * hidden.
     */
    private fun setProcessingUi() = setVisibilityAndContent(
        processingAnimation(),
        getText(processingMessage()),
        if (getText(processingMessage()).isEmpty()) GONE else VISIBLE,
        GONE
    )

    /**
     * NetworkErrorState always uses the network error animation. MessageErrorState uses
     * errorAnimation, which defaults to null and so hides the animation view, and an empty message
     * falls back to the generic error text. The when has no else branch, so these two cases must
     * cover every ErrorState.
     */
    fun setErrorUi(processingError: ErrorState, errorAnimation: Int? = null) = setVisibilityAndContent(
        when (processingError) {
            is NetworkErrorState -> R.raw.network_error
            is MessageErrorState -> errorAnimation
        },
        when (processingError) {
            is NetworkErrorState -> getText(R.string.connectionErrorRetry)
            is MessageErrorState ->
                if (processingError.message.isEmpty()) getText(R.string.error) else processingError.message
        },
        VISIBLE,
        VISIBLE
    )

    private fun setVisibilityAndContent(animation: Int?, textMessage: CharSequence, textViewVisibility: Int, buttonVisibility: Int){
        processingAnimationView().apply {
            // setAnimation runs only for a non-null id; null leaves the view GONE.
            visibility = animation?.let { setAnimation(it); VISIBLE } ?: GONE
        }
        messageTextView().apply {
            text = textMessage
            visibility = textViewVisibility
        }
        retryButton().visibility = buttonVisibility
    }

    fun initGui(){
        // The processing state is shown right away on click, without waiting for a LOADING
        // emission.
        retryButton().setOnClickListener {
            startProcess()
            setProcessingUi()
        }
    }

    open fun observeViewModel(){
        resultNssaResourceLiveData().observe(viewLifecycleOwner) { resultNssaResource: NssaResource<DataType, ErrorState> ->
            when(resultNssaResource.status){
                SUCCESS -> onSuccess(resultNssaResource)
                ERROR -> onError(resultNssaResource)
                LOADING -> onLoading(resultNssaResource)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflateLayout(inflater)
        // Called before onViewCreated, so the views returned by the abstract accessors must
        // already be reachable from the inflated layout.
        setProcessingUi()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The retry listener and the observer are set up before startProcess, so the first run
        // already has both in place.
        initGui()
        observeViewModel()
        startProcess()
    }
}
